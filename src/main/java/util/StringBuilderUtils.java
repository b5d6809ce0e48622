package util;

import app.selratra.ru.selratra.presentation.app.BaseApp;
import kotlin.jvm.internal.Intrinsics;

/** R8 outline of getString(resId) on the application, with Kotlin's not-null check of the result. */
public class StringBuilderUtils {
    protected StringBuilderUtils() {
    }

    public static String getString(int resId, String expression) {
        String value = BaseApp.instance.getString(resId);
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return value;
    }
}
