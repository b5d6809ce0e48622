package rh;

/** Kotlin's Ref.BooleanRef under the name R8 gave it, with the field element as q. */
public final class r_2 {
    /** Ref.BooleanRef.element. */
    public boolean q;
}
