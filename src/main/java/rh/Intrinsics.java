package rh;

/**
 * Kotlin's Intrinsics under a second name, for files that call it by the R8 member names (inherited
 * from j_2) and by areEqual; each member hands on to kotlin.jvm.internal.Intrinsics.
 */
public final class Intrinsics extends j_2 {
    private Intrinsics() {
    }

    /** Intrinsics.areEqual. */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
