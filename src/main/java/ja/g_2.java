package ja;

/** Transport runtime's TimeWindow under the name R8 gave it (not in the build's 3.0.0): the start and end, in ms, of one metrics period. */
public final class g_2 {
    public final long startMs;
    public final long endMs;

    public g_2(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
