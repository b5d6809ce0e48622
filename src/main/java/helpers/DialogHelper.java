package helpers;

import app.selratra.base.BaseView;
import kotlin.jvm.functions.Function2;

/** BaseView.showMessage$default as R8 outlined it: the bits set in mask take the interface's defaults. */
public final class DialogHelper {
    private DialogHelper() {
    }

    /**
     * Message resource. Mask bits: 4 negativeText "", 8 negative action null, 16 positive text
     * null (the view shows its OK text), 32 positive action null. Title and onDismiss are null,
     * cancelable is true.
     */
    public static void showDialog$default(BaseView view, int message, String negativeText, Function2 negativeAction, String positiveText, Function2 positiveAction, int mask) {
        view.showMessage(null, message, (mask & 4) != 0 ? "" : negativeText, (mask & 8) != 0 ? null : negativeAction, (mask & 16) != 0 ? null : positiveText, (mask & 32) != 0 ? null : positiveAction, true, null);
    }

    /** Message text; the same defaults, with no negative action. */
    public static void showMessage$default(BaseView view, String message, String negativeText, String positiveText, Function2 positiveAction, int mask) {
        view.showMessage(null, message, (mask & 4) != 0 ? "" : negativeText, null, (mask & 16) != 0 ? null : positiveText, (mask & 32) != 0 ? null : positiveAction, true, null);
    }
}
