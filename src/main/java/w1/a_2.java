package w1;

import app.selratra.ru.selratra.presentation.app.BaseApp;
import kotlin.jvm.internal.Intrinsics;

/** R8 outline class: getString(resId) on the application with Kotlin's not-null check, and toString endings. */
public final class a_2 {
    private a_2() {
    }

    /** getString(resId), checked not null under the expression's name. */
    public static String h(int resId, String expression) {
        String value = BaseApp.instance.getString(resId);
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }

    /** Appends a string value and the closing text and returns the text. */
    public static String o(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** Appends a boolean value and the suffix and returns the text. */
    public static String p(StringBuilder sb, boolean value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
