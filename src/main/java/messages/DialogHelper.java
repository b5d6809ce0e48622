package messages;

import app.selratra.base.BaseView;
import kotlin.jvm.functions.Function2;

/** R8 outline of BaseView.showMessage with a message resource and defaults. */
public final class DialogHelper {
    private DialogHelper() {
    }

    /**
     * The bits set in mask take the defaults (4: negativeText "", 8/16/32: negative action,
     * positive text and action null). Title and onDismiss are null, cancelable is true.
     */
    public static void showMessage(BaseView view, int message, String negativeText, Function2 negativeAction, String positiveText, Function2 positiveAction, int mask) {
        view.showMessage(null, message, (mask & 4) != 0 ? "" : negativeText, (mask & 8) != 0 ? null : negativeAction, (mask & 16) != 0 ? null : positiveText, (mask & 32) != 0 ? null : positiveAction, true, null);
    }
}
