package androidx.fragment.app;

/**
 * A fragment's pending view-state change under the name R8 gave it: a is the state to apply to the
 * fragment c's view (RunnableDispatcher kind 3 applies it once).
 */
public final class z0_2 {
    public final int a;
    public final Fragment c;

    public z0_2(int a, Fragment c) {
        this.a = a;
        this.c = c;
    }
}
