package intrinsics;

import app.selratra.base.BaseView;
import kotlin.jvm.functions.Function2;

/**
 * BaseView.showMessage with its default arguments, as R8 outlined it for BasePresenter; hands on to
 * runtime.DialogHelper.showMessage, the same outline under another name.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void showDialog(BaseView view, String message, String negativeText, String positiveText, Function2 positiveAction, int mask) {
        runtime.DialogHelper.showMessage(view, message, negativeText, positiveText, positiveAction, mask);
    }
}
