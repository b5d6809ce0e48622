package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import themes.Theme;

/**
 * Shows a plain alert with up to three buttons; each button is shown only when its text is given.
 * theme is not applied (as in DialogHelper).
 */
public final class AlertDialogHelper {
    private AlertDialogHelper() {
    }

    /**
     * Mask bits clear optional arguments: 128 the neutral text and 256 the neutral action.
     */
    public static void showAlert(Context context, String title, String message, Theme theme, boolean cancelable,
            Function1 onDismiss, String negativeText, Function2 negativeAction, String neutralText,
            Function2 neutralAction, String positiveText, Function2 positiveAction, int mask) {
        String neutral = (mask & 128) != 0 ? null : neutralText;
        Function2 neutralListener = (mask & 256) != 0 ? null : neutralAction;
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable);
        if (title != null) {
            builder.setTitle(title);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, clickListener(negativeAction));
        }
        if (neutral != null) {
            builder.setNeutralButton(neutral, clickListener(neutralListener));
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, clickListener(positiveAction));
        }
        if (onDismiss != null) {
            builder.setOnDismissListener(onDismiss::invoke);
        }
        builder.show();
    }

    private static DialogInterface.OnClickListener clickListener(Function2 action) {
        return action == null ? null : (dialog, which) -> action.invoke(dialog, which);
    }
}
