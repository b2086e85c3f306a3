package free.vpn.unlimited.fast.utils;

import cache.CacheItem;
import com.google.gson.reflect.TypeToken;

/** Hands Gson the CacheItem type through TypeToken. */
public final class CacheUtil$loadCacheItem$entity$1 extends TypeToken<CacheItem> {
}
