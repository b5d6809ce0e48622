package support;

import app.selratra.ru.selratra.presentation.app.BaseApp;
import kotlin.jvm.internal.Intrinsics;

/** R8 outlines: getString(resId) on the application with Kotlin's not-null check, and toString endings for int and boolean fields. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String getCheckedString(int resId, String expression) {
        String value = BaseApp.instance.getString(resId);
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }

    public static String appendIntAndClose(StringBuilder sb, int value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendBooleanAndClose(StringBuilder sb, boolean value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
