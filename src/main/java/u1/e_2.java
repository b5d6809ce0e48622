package u1;

/**
 * okio's EocdRecord (a zip's end of central directory record) under the name R8 gave it; okio's
 * own class is not public. a is the entry count, b the central directory offset.
 */
public final class e_2 {
    public final long a;
    public final long b;
    public final int c;

    public e_2(int commentByteCount, long entryCount, long centralDirectoryOffset) {
        this.c = commentByteCount;
        this.a = entryCount;
        this.b = centralDirectoryOffset;
    }
}
