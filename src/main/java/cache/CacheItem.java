package cache;

/** One cached value with the time it was stored, as CacheStore keeps it in JSON. */
public final class CacheItem {
    public final String key;
    public final String data;
    public final long timestamp;

    public CacheItem(String key, String data) {
        this.key = key;
        this.data = data;
        this.timestamp = System.currentTimeMillis();
    }
}
