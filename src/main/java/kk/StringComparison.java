package kk;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt.equals under the name the files use; hands on to kotlin.text.StringsKt. */
public final class StringComparison {
    private StringComparison() {
    }

    /** StringsKt.equals: null-safe, optionally ignoring case. */
    public static boolean equals(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
