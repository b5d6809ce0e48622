package callbacks

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * AppCompat's AlertDialog.Builder under the name R8 gave it; [params] stands for its AlertParams
 * and create() hands them on to androidx.appcompat.app.AlertDialog.Builder.
 */
class AlertBuilder(private val context: Context) {

    val params = Params()

    /** The AlertParams fields the callers set. */
    class Params {
        var title: CharSequence? = null
        var message: CharSequence? = null
        var positiveButtonText: CharSequence? = null
        var positiveButtonListener: DialogInterface.OnClickListener? = null
        var negativeButtonText: CharSequence? = null
        var negativeButtonListener: DialogInterface.OnClickListener? = null
        var cancelable: Boolean = true
    }

    fun create(): AlertDialog = AlertDialog.Builder(context)
        .setTitle(params.title)
        .setMessage(params.message)
        .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
        .setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
        .setCancelable(params.cancelable)
        .create()
}
