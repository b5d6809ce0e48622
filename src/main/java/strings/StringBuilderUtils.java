package strings;

import app.selratra.ru.selratra.presentation.app.BaseApp;
import kotlin.jvm.internal.Intrinsics;

/** R8 outlines: getString(resId) on the application with Kotlin's not-null check, and data class toString endings (append value and suffix, build). */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String getString(int resId, String expression) {
        String value = BaseApp.instance.getString(resId);
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }

    public static String resolveString(int resId, String expression) {
        return getString(resId, expression);
    }

    public static String appendAndBuild(StringBuilder sb, Object value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendAndClose(StringBuilder sb, Object value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
