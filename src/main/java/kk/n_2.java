package kk;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt (Strings part) under the name R8 gave it, with R8's member names; each member hands on to kotlin.text.StringsKt. */
public final class n_2 {
    private n_2() {
    }

    /** StringsKt.substringBefore: the whole text when the delimiter is missing. */
    public static String E0(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** StringsKt.trim. */
    public static CharSequence G0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** StringsKt.contains. */
    public static boolean g0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** StringsKt.getLastIndex. */
    public static int j0(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    /**
     * StringsKt.indexOf as its default-argument form calls it: bit 2 of mask takes the default
     * startIndex (0), bit 4 the default ignoreCase (false).
     */
    public static int n0(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    /** StringsKt.indexOfAny. */
    public static int o0(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }

    /** StringsKt.last. */
    public static char q0(CharSequence text) {
        return StringsKt.last(text);
    }

    /**
     * StringsKt.lastIndexOf as its default-argument form calls it: bit 2 of mask takes the default
     * startIndex (lastIndex); ignoreCase is false.
     */
    public static int r0(CharSequence text, String string, int startIndex, int mask) {
        return StringsKt.lastIndexOf(text, string, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false);
    }

    /** StringsKt.regionMatchesImpl. */
    public static boolean u0(CharSequence text, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        return StringsKt.regionMatchesImpl(text, thisOffset, other, otherOffset, length, ignoreCase);
    }

    /** StringsKt.removeRange(text, startIndex, endIndex), with the arguments in R8's order. */
    public static CharSequence w0(int startIndex, int endIndex, CharSequence text) {
        return StringsKt.removeRange(text, startIndex, endIndex);
    }

    /** StringsKt.split. */
    public static List<String> z0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
