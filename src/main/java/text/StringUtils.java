package text;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt text helpers under the name the files use; each member hands on to kotlin.text.StringsKt. */
public final class StringUtils {
    private StringUtils() {
    }

    /** StringsKt.contains. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** StringsKt.getLastIndex. */
    public static int lastIndex(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    /**
     * StringsKt.lastIndexOf as its default-argument form calls it: bit 2 of mask takes the default
     * startIndex (lastIndex); ignoreCase is false.
     */
    public static int lastIndexOf(CharSequence text, String string, int startIndex, int mask) {
        return StringsKt.lastIndexOf(text, string, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false);
    }

    /** StringsKt.drop(text, 1): the text without its first character. */
    public static String removeLeadingSlash(String text) {
        return StringsKt.drop(text, 1);
    }

    /** StringsKt.replace. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** StringsKt.split. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** StringsKt.startsWith. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** StringsKt.substringBefore: the whole text when the delimiter is missing. */
    public static String substringBefore(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** StringsKt.trim. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
