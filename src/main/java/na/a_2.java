package na;

/**
 * Transport runtime's EventStoreConfig under the name R8 gave it (package-private in the build's
 * transport runtime): a is the maximum database size in bytes, d the age in ms after which events
 * are cleaned up, e the largest payload in bytes kept inline in one row.
 */
public final class a_2 {
    /** The runtime's defaults: 10 MB, one week, 80 KB. */
    public static final a_2 f = new a_2(10L * 1024 * 1024, 7L * 24 * 60 * 60 * 1000, 80 * 1024);

    public final long a;
    public final long d;
    public final int e;

    public a_2(long maxStorageSizeInBytes, long eventCleanUpAgeMs, int maxBlobByteSizePerRow) {
        this.a = maxStorageSizeInBytes;
        this.d = eventCleanUpAgeMs;
        this.e = maxBlobByteSizePerRow;
    }
}
