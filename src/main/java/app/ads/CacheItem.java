/*
 * Records an ad together with the config item and source it came from, plus the wall-clock time in
 * milliseconds at which the record was made. Equality, hashing and printing are value-style.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import free.vpn.unlimited.fast.core.ServerGlobalConfig;

public final class CacheItem {

    public final Object ad;
    public final long time;

    public final ServerGlobalConfig.Item item;

    public final ServerGlobalConfig.Source source;

    public CacheItem(ServerGlobalConfig.Item item, ServerGlobalConfig.Source source, Ad ad) {
        long currentTimeMillis = System.currentTimeMillis();
        this.item = item;
        this.source = source;
        this.ad = ad;
        // time is read once at construction, so it marks when the entry was cached. Because equals
        // and hashCode include it, two records of the same ad made a millisecond apart are not
        // equal.
        this.time = currentTimeMillis;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheItem)) {
            return false;
        }
        CacheItem cacheItem = (CacheItem) other;
        return Intrinsics.areEqual(this.item, cacheItem.item) && Intrinsics.areEqual(this.source, cacheItem.source) && Intrinsics.areEqual(this.ad, cacheItem.ad) && this.time == cacheItem.time;
    }

    public int hashCode() {
        int hashCode = (this.ad.hashCode() + ((this.source.hashCode() + (this.item.hashCode() * 31)) * 31)) * 31;
        long j = this.time;
        return hashCode + ((int) (j ^ (j >>> 32)));
    }

    public String toString() {
        return "CacheItem(item=" + this.item + ", source=" + this.source + ", ad=" + this.ad + ", time=" + this.time + ")";
    }
}
