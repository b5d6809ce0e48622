package kk;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt (StringsJVM part) under the name R8 gave it, with R8's member names; each member hands on to kotlin.text.StringsKt. */
public final class u_2 {
    private u_2() {
    }

    /**
     * StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase), with the
     * arguments in R8's order.
     */
    public static boolean Y(int thisOffset, int otherOffset, int length, String text, String other, boolean ignoreCase) {
        return StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase);
    }

    /** StringsKt.replace. */
    public static String a0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** StringsKt.startsWith. */
    public static boolean d0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** StringsKt.toIntOrNull. */
    public static Integer e0(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** StringsKt.toLongOrNull. */
    public static Long f0(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
