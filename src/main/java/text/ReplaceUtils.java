package text;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt.replace under the name the files use; hands on to kotlin.text.StringsKt. */
public final class ReplaceUtils {
    private ReplaceUtils() {
    }

    /** StringsKt.replace. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
