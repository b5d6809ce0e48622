@file:JvmName("DefaultMessageDialogKt")

package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

import themes.Theme

/**
 * Shows the app's default message alert and returns it. The negative button is shown only when its
 * label is given; theme is not applied (as in showAlertDialog).
 */
fun Context.showDefaultMessage(
    title: String?,
    message: String,
    theme: Theme,
    cancelableOnTouchOutside: Boolean,
    onCancel: (DialogInterface) -> Unit,
    negativeLabel: String?,
    onNegativeClick: (DialogInterface, Int) -> Unit,
    positiveLabel: String?,
    onPositiveClick: (DialogInterface, Int) -> Unit,
): AlertDialog {
    val builder = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setOnCancelListener(onCancel)
        .setPositiveButton(positiveLabel, onPositiveClick)
    if (negativeLabel != null) {
        builder.setNegativeButton(negativeLabel, onNegativeClick)
    }
    val dialog = builder.create()
    dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside)
    dialog.show()
    return dialog
}
