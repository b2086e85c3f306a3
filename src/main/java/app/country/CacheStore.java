/*
 * Stores strings in an MMKV instance as Gson JSON of a CacheItem under their key, and reads them
 * back with an optional age limit. Every loadString overload ends in loadCacheItem, which decodes
 * the item and drops it when it is older than maxAge unless ignoreExpiry is true.
 */
package app.country;

import cache.CacheItem;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import kotlin.Lazy;
import com.google.gson.reflect.TypeToken;
import app.ui.ServiceFactory;
import java.lang.reflect.Type;
import kotlin.LazyKt;

public final class CacheStore {

    public static final Lazy mmkvDelegate = LazyKt.lazy(ServiceFactory.FACTORY_CACHE_MMKV);

    public static final Gson gson = new Gson();

    /**
     * Mask 2 forces maxAge to null, so the stored value is returned however old it is.
     */
    public static String loadString(String key) {
        return loadString(key, null, false, 2);
    }

    public static String loadString(String key, Long maxAge) {
        return loadString(key, maxAge, false, 0);
    }

    public static String loadString(String key, Long maxAge, boolean ignoreExpiry) {
        return loadString(key, maxAge, ignoreExpiry, 0);
    }

    // Bit 2 of the mask drops maxAge, bit 8 drops ignoreExpiry
    public static String loadString(String key, Long maxAge, boolean ignoreExpiry, int mask) {
        CacheItem cacheItem = loadCacheItem(key, (mask & 2) != 0 ? null : maxAge, (mask & 8) != 0 ? false : ignoreExpiry);
        if (cacheItem != null) {
            return cacheItem.data;
        }
        return null;
    }

    public static CacheItem loadCacheItem(String key, Long maxAge, boolean ignoreExpiry) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        // A missing key gives null JSON, which Gson decodes to a null item, so the method returns
        // null.
        String json = ((MMKV) mmkvDelegate.getValue()).decodeString(key);
        Type type = new TypeToken<CacheItem>() {}.getType();
        CacheItem cacheItem = (CacheItem) gson.fromJson(json, type);
        if (cacheItem == null) {
            return null;
        }
        // Example: stored at 1,000 ms, now 6,000 ms, maxAge 3,000 gives an age of 5,000, which is
        // over 3,000, so null comes back unless ignoreExpiry is true.
        if (maxAge == null || System.currentTimeMillis() - cacheItem.timestamp <= maxAge.longValue() || ignoreExpiry) {
            return cacheItem;
        }
        return null;
    }

    public static void saveCacheItem(String key, String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        ((MMKV) mmkvDelegate.getValue()).encode(key, gson.toJson(new CacheItem(key, value)));
    }
}
