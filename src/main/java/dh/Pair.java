package dh;

/** Kotlin's Pair under the name R8 gave it, with first and second as the fields q and r. */
public final class Pair {
    /** Pair.first. */
    public final Object q;
    /** Pair.second. */
    public final Object r;

    public Pair(Object first, Object second) {
        this.q = first;
        this.r = second;
    }
}
