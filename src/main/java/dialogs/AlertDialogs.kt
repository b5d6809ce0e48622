@file:JvmName("AlertDialogsKt")

package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

import themes.Theme

/**
 * Shows an alert and returns it. Each button is shown only when its text is given; theme is not
 * applied (as in DialogHelper).
 */
fun Context.showAlertDialog(
    dialogTitle: String?,
    dialogMessage: String,
    theme: Theme,
    cancelable: Boolean = true,
    dismissCallback: (DialogInterface) -> Unit = {},
    negativeText: String? = null,
    negativeListener: (DialogInterface, Int) -> Unit = { _, _ -> },
    positiveText: String? = null,
    positiveListener: (DialogInterface, Int) -> Unit = { _, _ -> },
): Dialog {
    val builder = AlertDialog.Builder(this)
        .setTitle(dialogTitle)
        .setMessage(dialogMessage)
        .setCancelable(cancelable)
        .setOnDismissListener(dismissCallback)
    if (negativeText != null) {
        builder.setNegativeButton(negativeText, negativeListener)
    }
    if (positiveText != null) {
        builder.setPositiveButton(positiveText, positiveListener)
    }
    return builder.show()
}
