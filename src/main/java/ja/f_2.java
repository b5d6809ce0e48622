package ja;

/** Transport runtime's StorageMetrics under the name R8 gave it (not in the build's 3.0.0): the event database's current and maximum size in bytes. */
public final class f_2 {
    public final long currentCacheSizeBytes;
    public final long maxCacheSizeBytes;

    public f_2(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }
}
