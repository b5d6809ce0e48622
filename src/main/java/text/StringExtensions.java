package text;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt helpers under the name the files use; each member hands on to kotlin.text.StringsKt. */
public final class StringExtensions {
    private StringExtensions() {
    }

    /** StringsKt.drop(text, 1): the text without its first character. */
    public static String dropFirst(String text) {
        return StringsKt.drop(text, 1);
    }

    /** StringsKt.replace. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** StringsKt.startsWith. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** StringsKt.toLongOrNull. */
    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
