/*
 * Gives the running application's string resources with a not-null check, and finishes
 * StringBuilder text by appending one value and a closing suffix before building the string.
 */
package w1;

import app.selratra.ru.selratra.presentation.app.BaseApp;
import kotlin.jvm.internal.Intrinsics;

/** R8 outlines: getString(resId) on the application with Kotlin's not-null check, and data class toString endings (append value and suffix, build). */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /**
     * BaseApp.instance must already be set; expression only names the value in the message
     * Kotlin's check throws when getString returns null.
     */
    public static String getString(int resId, String expression) {
        String value = BaseApp.instance.getString(resId);
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }

    /**
     * These methods differ only in the types of value and suffix, which select the
     * StringBuilder.append overload. For example, appendInt(new StringBuilder("Arg(id="), 5, ')')
     * gives "Arg(id=5)".
     */
    public static String appendBoolean(StringBuilder sb, boolean value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendInt(StringBuilder sb, int value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /**
     * An Object value goes through String.valueOf, so null appends "null".
     */
    public static String appendWithSuffix(StringBuilder sb, Object value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendString(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendValueEnd(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
