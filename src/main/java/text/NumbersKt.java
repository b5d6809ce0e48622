package text;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/** Kotlin's StringsKt number parsing and text helpers under the name the files use; each member hands on to kotlin.text.StringsKt (firstOrNull to kotlin.collections.CollectionsKt). */
public final class NumbersKt {
    private NumbersKt() {
    }

    /** StringsKt.contains. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** CollectionsKt.firstOrNull. */
    public static <T> T firstOrNull(Iterable<? extends T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /** StringsKt.toIntOrNull. */
    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** StringsKt.toLongOrNull. */
    public static Long parseLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    /** StringsKt.replace. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** StringsKt.toLongOrNull. */
    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
