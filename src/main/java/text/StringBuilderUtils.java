/*
 * Finishes string building and loads app strings: six methods add a value and a suffix to the
 * caller's builder and return its full text, and getString reads a resource through the
 * application instance.
 */
package text;

import app.selratra.ru.selratra.presentation.app.BaseApp;
import kotlin.jvm.internal.Intrinsics;

/** R8 outlines: toString endings (append value and suffix, build) and getString(resId) on the application with Kotlin's not-null check. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendAndClose(StringBuilder sb, Object value, char suffix) {
        // A null value appends "null"; the builder keeps the result, so further appends follow the
        // suffix.
        return sb.append(value).append(suffix).toString();
    }

    public static String finishWith(StringBuilder sb, Object value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendClosing(StringBuilder sb, Object value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendValue(StringBuilder sb, Object value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String concat(StringBuilder sb, Object value, String suffix) {
        // Takes a String suffix: a builder holding "A(x=" with value 1 and suffix ")]" gives
        // "A(x=1)]".
        return sb.append(value).append(suffix).toString();
    }

    public static String getString(int resId, String expression) {
        // BaseApp.instance must be set before the first call, or this throws NullPointerException.
        String value = BaseApp.instance.getString(resId);
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }
}
