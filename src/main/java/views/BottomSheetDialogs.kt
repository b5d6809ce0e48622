/*
 * Builds a bottom-sheet dialog in code, with no layout file. A vertical LinearLayout of text views
 * and buttons becomes the sheet's content, then cancelability and the dismiss callback are set,
 * and the dialog is shown before it is returned. Each button's click handler captures the dialog
 * itself, so its listener receives that dialog as the DialogInterface.
 */
@file:JvmName("BottomSheetDialogsKt")

package views

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Shows a message as a bottom sheet: optional title, the message, then the negative button (when
 * its text is not empty) and the positive button (when its text is given). A button runs its
 * listener and then dismisses the sheet.
 */
fun Context.showBottomSheetDialog(
    title: String?,
    message: String,
    negativeButtonText: String,
    negativeListener: ((DialogInterface, Int) -> Unit)?,
    positiveButtonText: String?,
    positiveListener: ((DialogInterface, Int) -> Unit)?,
    cancelable: Boolean,
    dismissCallback: ((DialogInterface) -> Unit)?,
): Dialog {
    val dialog = BottomSheetDialog(this)
    // This is 16 dp in whole pixels, with the fraction dropped: at density 1.3, 20.8 becomes 20.
    val padding = (16 * resources.displayMetrics.density).toInt()
    val content = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(padding, padding, padding, padding)
    }
    if (!title.isNullOrEmpty()) {
        content.addView(TextView(this).apply { text = title })
    }
    content.addView(TextView(this).apply { text = message })
    // The negative text is checked for emptiness but the positive text only for null, so an empty
    // positive text still adds a button with no label.
    if (negativeButtonText.isNotEmpty()) {
        content.addView(Button(this).apply {
            text = negativeButtonText
            setOnClickListener {
                // The listener runs before dismiss, so it sees the dialog still showing, and it
                // gets BUTTON_NEGATIVE as its int.
                negativeListener?.invoke(dialog, DialogInterface.BUTTON_NEGATIVE)
                dialog.dismiss()
            }
        })
    }
    if (positiveButtonText != null) {
        content.addView(Button(this).apply {
            text = positiveButtonText
            setOnClickListener {
                positiveListener?.invoke(dialog, DialogInterface.BUTTON_POSITIVE)
                dialog.dismiss()
            }
        })
    }
    dialog.setContentView(
        content,
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
    )
    dialog.setCancelable(cancelable)
    // When no callback is given, no dismiss listener is set at all.
    if (dismissCallback != null) {
        dialog.setOnDismissListener(dismissCallback)
    }
    dialog.show()
    return dialog
}
