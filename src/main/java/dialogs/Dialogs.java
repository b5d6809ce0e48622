package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.selratra.ru.selratra.R;

import kotlin.jvm.functions.Function2;

import themes.Theme;

/**
 * The app's alert for string resources as R8 outlined it: an optional title, a message, a "Cancel"
 * button and one positive button; theme is not applied (as in AlertDialogHelper).
 */
public final class Dialogs {
    private Dialogs() {
    }

    /**
     * Shows the alert and returns it. Mask bits follow AlertDialogHelper.showAlert: 256 clears the
     * cancel action (the button then only closes the dialog); the other bits stand for arguments the
     * outline leaves at their defaults.
     */
    public static Dialog showAlert(Context context, Integer title, int message, Theme theme, Function2 cancelAction,
            int positiveText, Function2 positiveAction, int mask) {
        Function2 cancelListener = (mask & 256) != 0 ? null : cancelAction;
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setNeutralButton(R.string.cancel, clickListener(cancelListener));
        builder.setPositiveButton(positiveText, clickListener(positiveAction));
        return builder.show();
    }

    private static DialogInterface.OnClickListener clickListener(Function2 action) {
        return action == null ? null : (dialog, which) -> action.invoke(dialog, which);
    }
}
