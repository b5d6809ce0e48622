/*
 * Base for dialog fragments that implements BaseView by showing messages as bottom sheets on the
 * host context and by logging the user out to LoginActivity. The sheet from the latest showMessage
 * call is kept in alertDialog so that onPause can dismiss it. Every BaseView method here is final,
 * so subclasses inherit this behavior unchanged.
 */
package app.selratra.base

import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.DialogFragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.ui.activities.login.LoginActivity
import app.secure.SecurePrefs
import app.selratra.util.AppUtils.cancelNotifications
import views.showBottomSheetDialog

abstract class BaseDialogFragment : DialogFragment(), BaseView {

    /**
     * Must be assigned before goToLoginScreen runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferencesManager: SecurePrefs
    /**
     * Holds only the most recent sheet, so an earlier sheet that is still open is no longer
     * referenced and onPause will not dismiss it.
     */
    var alertDialog: android.app.Dialog? = null

    final override fun onPause() {
        super.onPause()
        alertDialog?.dismiss()
    }

    final override fun onResume() {
        super.onResume()
    }

    final override fun showErrorInternetConnection() {
        showMessage(null, R.string.internet_error, "", null, null, null, true, null)
    }

    final override fun showMessage(
        title: String?,
        message: String,
        negativeButtonText: String,
        negativeListener: ((DialogInterface, Int) -> Unit)?,
        positiveButtonText: String?,
        positiveListener: ((DialogInterface, Int) -> Unit)?,
        cancelable: Boolean,
        dismissCallback: ((DialogInterface) -> Unit)?
    ) {
        // Without an attached, non-finishing activity the message is dropped and alertDialog keeps
        // its previous value.
        if (this.activity != null && !requireActivity().isFinishing) {
            alertDialog = requireContext().showBottomSheetDialog(
                title,
                message,
                negativeButtonText,
                negativeListener,
                positiveButtonText,
                positiveListener,
                cancelable,
                dismissCallback
            )
        }
    }

    final override fun showMessage(
        title: String?,
        messageRes: Int,
        negativeButtonText: String,
        negativeListener: ((DialogInterface, Int) -> Unit)?,
        positiveButtonText: String?,
        positiveListener: ((DialogInterface, Int) -> Unit)?,
        cancelable: Boolean,
        dismissCallback: ((DialogInterface) -> Unit)?
    ) {
        // Resolves the resource on the fragment and then delegates, so the same attachment check
        // applies; getString itself needs the fragment to be attached.
        showMessage(
            title = title,
            message = getString(messageRes),
            negativeButtonText = negativeButtonText,
            negativeListener = negativeListener,
            positiveButtonText = positiveButtonText,
            positiveListener = positiveListener,
            cancelable = cancelable,
            dismissCallback = dismissCallback
        )
    }

    final override fun goToLoginScreen() {
        cancelNotifications()
        sharedPreferencesManager.clear2()
        startActivity(Intent(requireContext(), LoginActivity::class.java))
        this.activity?.finish()
    }
}
