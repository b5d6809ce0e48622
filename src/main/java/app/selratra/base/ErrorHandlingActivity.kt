/*
 * Base activity that implements BaseView through themed alert dialogs, an optional full-screen
 * internet error view, and a GlobalErrorHandler wired to the views that subclasses expose.
 * Lifecycle order matters: onCreate attaches the push and support presenters, so both must be
 * assigned before this onCreate runs. onResume sets canShowDialogs, rewires the handler and
 * requests support information unless a cached copy parses. onPause clears the flag and dismisses
 * the last alert, and onDestroy detaches the presenters.
 */
package app.selratra.base

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.fcm.PushPresenter
import app.selratra.ru.selratra.presentation.ui.activities.login.LoginActivity
import com.google.android.gms.internal.measurement.d5_2
import com.google.gson.Gson
import app.ui.helpers.isNetworkAvailable
import dialogs.showAlertDialog
import app.dispatch.InformationPresenter
import errors.GlobalErrorHandler
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import ru.selratra.sdk.uikit.thememanager.ui.BaseThemeActivity
import ru.selratra.sdk.uikit.view.GlobalErrorV2View
import ru.selratra.sdk.uikit.view.GlobalErrorView
import ru.selratra.sdk.uikit.view.LocalErrorView
import secure.PreferencesHolder
import app.secure.SecurePrefs
import secure.SupportInfoTypeToken
import support.SupportInformation
import app.selratra.util.AppUtils.cancelNotifications

abstract class ErrorHandlingActivity : BaseThemeActivity(), BaseView {

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    /**
     * Set to true only between onResume and onPause; showDialog checks it so that fragment dialogs
     * are not shown while the activity is paused.
     */
    var canShowDialogs = false
    var errorManager = GlobalErrorHandler()

    /**
     * These views default to null, and subclasses override the ones their layout provides. A null
     * internet error view makes showErrorInternetConnection fall back to an alert, and a null
     * local view turns the hide calls into no-ops.
     */
    open val globalErrorV2View: GlobalErrorV2View?
        get() = null
    open val localErrorView: LocalErrorView?
        get() = null
    open val globalErrorInternetConnectionView: GlobalErrorView?
        get() = null
    /**
     * Runs when the user taps the action on the internet error view, after that view has been
     * hidden.
     */
    open var onClickRepeatAfterInternetConnectionError: () -> Unit = {}

    lateinit var supportPresenter: InformationPresenter

    lateinit var pushPresenter: PushPresenter

    lateinit var sharedPreferencesManager: SecurePrefs


    var alertDialog: android.app.Dialog? = null

    override fun showErrorInternetConnection() {
        val errorView = globalErrorInternetConnectionView
        if (errorView != null) {
            errorView.applyTheme(theme = appThemeCurrent)
            errorView.setVisibilityGoneAnimatedDefault(isVisible = true)
            errorView.showNetworkError(action = {
                errorView.setVisibilityGoneAnimatedDefault(isVisible = false)
                onClickRepeatAfterInternetConnectionError()
            })
        } else {
            showMessage(null, R.string.internet_error, "", null, null, null, true, null)
        }
    }

    override fun showMessage(
        title: String?,
        message: String,
        negativeButtonText: String,
        negativeListener: ((DialogInterface, Int) -> Unit)?,
        positiveButtonText: String?,
        positiveListener: ((DialogInterface, Int) -> Unit)?,
        cancelable: Boolean,
        dismissCallback: ((DialogInterface) -> Unit)?
    ) {
        if (isFinishing.not()) {
            // Empty negative text is passed as null, null listeners become no-ops, and a null
            // positive text becomes the clear_ok string, so callers may pass nulls freely; on a
            // finishing activity nothing is shown.
            alertDialog = showAlertDialog(
                dialogTitle = title,
                dialogMessage = message,
                theme = appTheme,
                cancelable = cancelable,
                dismissCallback = dismissCallback ?: {},
                negativeText = negativeButtonText.ifEmpty { null },
                negativeListener = negativeListener ?: { _, _ -> },
                positiveText = positiveButtonText ?: this@ErrorHandlingActivity.getString(R.string.clear_ok),
                positiveListener = positiveListener ?: { _, _ -> }
            )
        }
    }

    override fun showMessage(
        title: String?,
        messageRes: Int,
        negativeButtonText: String,
        negativeListener: ((DialogInterface, Int) -> Unit)?,
        positiveButtonText: String?,
        positiveListener: ((DialogInterface, Int) -> Unit)?,
        cancelable: Boolean,
        dismissCallback: ((DialogInterface) -> Unit)?
    ) {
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

    fun applyErrorManager(errorButtonType: Int, title: String? = null, message: String? = null) {
        // Always passes null as the second argument together with no-op callbacks; title and
        // message may be null.
        errorManager.showError(this, null, errorButtonType, title, message, {}, {})
    }

    /**
     * NEW_TASK with CLEAR_TASK empties the back stack, so Back from the login screen does not
     * return to a logged-out screen.
     */
    override fun goToLoginScreen() {
        // Unlike the fragment version, this also calls deviceRemovingSilent on the push presenter
        // first and clears the task through the intent flags.
        pushPresenter.deviceRemovingSilent()
        cancelNotifications()
        sharedPreferencesManager.clear2()
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    fun beforeCheckInternet() {
        localErrorView?.hide()
    }

    /**
     * Returns true only if withInternet runs the block before returning, which the default version
     * does when a network is available; an override that defers the block would make this return
     * false.
     */
    fun checkInternet(): Boolean {
        var result = false
        withInternet { result = true }
        return result
    }

    open fun withInternet(block: () -> Unit = {}) {
        if (!isNetworkAvailable(this)) {
            displayLocalErrorInternetLost()
            return
        }
        localErrorView?.hide()
        block()
    }

    open fun displayLocalErrorInternetLost() {
        getString(R.string.error_info_title_internet_lost)
        getString(R.string.error_info_description_internet_lost)
        // Title and message are passed as null, with no-op callbacks.
        errorManager.showError(this, null, 10002, null, null, {}, {})
    }

    open fun displayLocalErrorViewForVpn() {
        getString(R.string.error_info_title_vpn_connection)
        getString(R.string.error_info_description_vpn_connection)
        errorManager.showError(this, null, 10003, null, null, {}, {})
    }

    fun initErrorManager() {
        // Reruns on every onResume, so the handler gets the subclass views and appThemeCurrent as
        // they are at that moment.
        val handler = errorManager
        val globalView = globalErrorV2View
        val localView = localErrorView
        val theme = appThemeCurrent
        handler.globalErrorView.view = globalView
        handler.globalErrorView.theme = theme
        handler.localErrorView.view = localView
        handler.localErrorView.theme = theme
        callbacks.ActionCallback(supportPresenter, 21, errorManager).invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pushPresenter.attach(this)
        supportPresenter.attach(this)
    }

    override fun onResume() {
        super.onResume()
        canShowDialogs = true
        initErrorManager()
        val presenter = supportPresenter
        // Support information is requested only when none is cached yet
        var supportInformation: SupportInformation? = null
        try {
            // A missing key yields the empty default, which skips parsing and leaves
            // supportInformation null.
            val string = PreferencesHolder.preferences.getString("key_support_information", "")
            if (!string.isNullOrEmpty()) {
                val type = SupportInfoTypeToken().type
                supportInformation = Gson().fromJson<SupportInformation>(string, type)
            }
        } catch (e: Exception) {
            // an unreadable cache counts as missing
        }
        if (supportInformation != null) {
            return
        }
        presenter.subscribeToInformation({}, {})
    }

    override fun onPause() {
        super.onPause()
        canShowDialogs = false
        // Dismisses only the alert from the latest showMessage call; older alerts are no longer
        // referenced.
        alertDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        pushPresenter.detach()
        supportPresenter.detach()
    }

    open fun showDialog(fragmentDialog: DialogFragment) {
        // Shows the dialog only while resumed and only if this instance is not already added;
        // otherwise the call is silently ignored. Every dialog gets STYLE_NO_TITLE with a theme
        // argument of 0, which lets DialogFragment pick its default theme for that style.
        if (canShowDialogs && !fragmentDialog.isAdded) {
            fragmentDialog.setStyle(DialogFragment.STYLE_NO_TITLE, DEFAULT_FLAG)
            fragmentDialog.show(supportFragmentManager, null)
        }
    }
}
