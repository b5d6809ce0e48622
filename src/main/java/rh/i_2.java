package rh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.selratra.base.BaseView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** R8 outline class: data class toString ending, LayoutInflater inflate, and BaseView.showMessage with defaults. */
public final class i_2 {
    private i_2() {
    }

    /** LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot), checked not null. */
    public static View b(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot, String expression) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }

    /** Appends the last value and the suffix and returns the text. */
    public static String e(StringBuilder sb, Object value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /**
     * view.showMessage with a message resource; the bits set in mask take the defaults (4:
     * negativeText "", 8/16/32: negative action, positive text and action null). Title and
     * onDismiss are null, cancelable is true.
     */
    public static void i(BaseView view, int message, String negativeText, Function2 negativeAction, String positiveText, Function2 positiveAction, int mask) {
        view.showMessage(null, message, (mask & 4) != 0 ? "" : negativeText, (mask & 8) != 0 ? null : negativeAction, (mask & 16) != 0 ? null : positiveText, (mask & 32) != 0 ? null : positiveAction, true, null);
    }

    /**
     * view.showMessage with a message text; the bits set in mask take the defaults (4:
     * negativeText "", 16/32: positive text and action null). Title, negative action and
     * onDismiss are null, cancelable is true.
     */
    public static void j(BaseView view, String message, String negativeText, String positiveText, Function2 positiveAction, int mask) {
        view.showMessage(null, message, (mask & 4) != 0 ? "" : negativeText, null, (mask & 16) != 0 ? null : positiveText, (mask & 32) != 0 ? null : positiveAction, true, null);
    }
}
