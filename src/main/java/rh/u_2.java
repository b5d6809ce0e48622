package rh;

/** Kotlin's Ref.ObjectRef under the name R8 gave it, with the field element as q. */
public final class u_2 {
    /** Ref.ObjectRef.element. */
    public Object q;
}
