package runtime;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.selratra.base.BaseView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** R8 outlines: LayoutInflater inflate with Kotlin's not-null check, a data class toString ending, and BaseView.showMessage with defaults. */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot, String expression) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }

    public static String appendAndClose(StringBuilder sb, Object value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /**
     * view.showMessage(title, message, negativeText, negativeAction, positiveText, positiveAction,
     * cancelable, onDismiss) with the defaults for the bits set in mask (4: negativeText "",
     * 16/32: positive text and action null); title, negative action and onDismiss are null,
     * cancelable is true.
     */
    public static void showMessage(BaseView view, String message, String negativeText, String positiveText, Function2 positiveAction, int mask) {
        view.showMessage(null, message, (mask & 4) != 0 ? "" : negativeText, null, (mask & 16) != 0 ? null : positiveText, (mask & 32) != 0 ? null : positiveAction, true, null);
    }
}
