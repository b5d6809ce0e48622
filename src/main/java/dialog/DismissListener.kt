package dialog

import android.content.DialogInterface

/**
 * Cancel callback of a message dialog under the name R8 gave it; kind is the lambda number R8
 * merged it under. It closes the dialog that was cancelled.
 */
class DismissListener(val kind: Int) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
