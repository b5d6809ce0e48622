/*
 * Base for fragments driven by an InformationPresenter: it attaches the presenter in onCreate and
 * detaches it in onDestroy. On each start it wires the global error handler to the subclass's
 * error views, and it implements the message dialogs, login redirect and internet checks the view
 * needs. Subclasses supply optional title, progress and error views by overriding nullable
 * properties, and onThemeApplied tints whichever exist. supportPresenter must be set before
 * onCreate, and sharedPreferencesManager before goToLoginScreen; reading either unset throws
 * UninitializedPropertyAccessException.
 */
package app.selratra.base

import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.ui.activities.BaseActivity
import app.selratra.ru.selratra.presentation.ui.activities.login.LoginActivity
import com.google.android.gms.internal.measurement.d5_2
import dialogs.showDefaultMessage
import errors.GlobalErrorHandler
import app.ui.helpers.isNetworkConnected
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import app.secure.SecurePrefs
import app.dispatch.InformationPresenter
import ru.selratra.sdk.uikit.thememanager.ui.ThemeBindingFragment
import ru.selratra.sdk.uikit.view.GlobalErrorV2View
import ru.selratra.sdk.uikit.view.GlobalErrorView
import themes.Theme
import app.selratra.util.AppUtils

/**
 * Родительский класс фрагментов, работающих с [supportPresenter].
 */
abstract class BaseSupportFragment : ThemeBindingFragment(), BaseView {

    lateinit var sharedPreferencesManager: SecurePrefs

    lateinit var supportPresenter: InformationPresenter

    /**
     * Holds the dialog from the latest showMessage call; each call replaces it, and onDestroyView
     * dismisses the one stored here.
     */
    var progressDialog: AlertDialog? = null

    val errorHandler: GlobalErrorHandler =
        GlobalErrorHandler()

    private val noAction: () -> Unit = { }

    open val titleView: TextView?
        get() = null

    open val errorInternetConnectionView: GlobalErrorView?
        get() = null

    open val errorView: GlobalErrorV2View?
        get() = null

    open val progressBar: ProgressBar?
        get() = null

    /**
     * The default is the shared no-op lambda.
     */
    open fun getDefaultAction(): () -> Unit = noAction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportPresenter.attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        supportPresenter.detach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressDialog?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        theme = resolveStartTheme()
        onThemeApplied(theme)

        // On every start, the global error view is pointed at errorView, which may be null, and
        // the local view is cleared; both get the start theme.
        val errorView = errorView
        val startTheme = resolveStartTheme()
        errorHandler.globalErrorView.view = errorView
        errorHandler.globalErrorView.theme = startTheme
        errorHandler.localErrorView.view = null
        errorHandler.localErrorView.theme = startTheme

        // Runs after the handler's views are set, so the callback sees the handler wired for this
        // start.
        callbacks.ActionCallback(supportPresenter, 21, errorHandler).invoke()
    }

    final override fun goToLoginScreen() {
        // Notifications are cancelled and preferences cleared even when the fragment has no
        // activity; login starts only when an activity exists.
        AppUtils.cancelNotifications()
        sharedPreferencesManager.clear2()
        activity?.let { activity ->
            Intent(activity, LoginActivity::class.java)
                .apply {
                    // NEW_TASK with CLEAR_TASK removes the existing task's activities, so pressing
                    // back cannot return here.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                .let { startActivity(it) }
            activity.finish()
        }
    }

    override fun onThemeApplied(theme: Theme) {
        applyThemeToTextView(titleView, theme)
        applyThemeToProgressBar(theme, progressBar)
        errorInternetConnectionView?.applyTheme(theme)
    }

    /**
     * Returns true only if runWithInternet invokes the action before returning. A host that runs
     * it later, or not at all, leaves the result false.
     */
    fun checkInternetConnection(): Boolean {
        var hasConnection = false
        runWithInternet {
            hasConnection = true
        }

        return hasConnection
    }

    override fun showErrorInternetConnection() {
        checkInternetConnection()
        val errorInternetConnectionView = errorInternetConnectionView

        // With an internet error view, the view is shown animated, and its retry hides it and
        // checks again. Without one, a dialog with the internet_error text appears; the empty
        // cancel title means it has no negative button.
        if (errorInternetConnectionView != null) {
            errorInternetConnectionView.applyTheme(
                resolveStartTheme()
            )
            errorInternetConnectionView.setVisibilityGoneAnimatedDefault(
                isVisible = true
            )
            errorInternetConnectionView.showNetworkError {
                errorInternetConnectionView.setVisibilityGoneAnimatedDefault(isVisible = false)
                checkInternetConnection()
            }
            return
        }
        showMessage(null, R.string.internet_error, "", null, null, null, true, null)
    }

    final override fun showMessage(
        header: String?,
        message: String,
        cancelButtonTitle: String,
        cancelButtonAction: ((DialogInterface, Int) -> Unit)?,
        confirmationButtonTitle: String?,
        confirmationButtonAction: ((DialogInterface, Int) -> Unit)?,
        cancelableOnTouchOutside: Boolean,
        onCancel: ((DialogInterface) -> Unit)?
    ) {
        // Nothing is shown when the fragment has no activity or the activity is finishing. A null
        // confirmation title falls back to clear_ok, and null callbacks become no-ops.
        activity?.let { activity ->
            if (activity.isFinishing.not()) {
                progressDialog = activity.showDefaultMessage(
                    title = header,
                    message = message,
                    theme = theme,
                    cancelableOnTouchOutside = cancelableOnTouchOutside,
                    onCancel = onCancel ?: { },
                    negativeLabel = if (cancelButtonTitle.isEmpty()) null else cancelButtonTitle,
                    onNegativeClick = cancelButtonAction ?: { _, _ -> },
                    positiveLabel = confirmationButtonTitle ?: getString(R.string.clear_ok),
                    onPositiveClick = confirmationButtonAction ?: { _, _ -> }
                )
            }
        }
    }

    // Header, cancelability and cancel callback of the caller are forwarded.
    final override fun showMessage(
        header: String?,
        messageId: Int,
        cancelButtonTitle: String,
        cancelButtonAction: ((DialogInterface, Int) -> Unit)?,
        confirmationButtonTitle: String?,
        confirmationButtonAction: ((DialogInterface, Int) -> Unit)?,
        cancelableOnTouchOutside: Boolean,
        onCancel: ((DialogInterface) -> Unit)?
    ) {
        // getString needs the fragment attached. The String overload then applies the same
        // activity checks.
        val message = getString(messageId)
        showMessage(
            header,
            message,
            cancelButtonTitle,
            cancelButtonAction,
            confirmationButtonTitle,
            confirmationButtonAction,
            cancelableOnTouchOutside,
            onCancel
        )
    }

    fun applyThemeToTextView(
        view: TextView?,
        theme: Theme
    ) {
        view?.let {
            val themeColor = theme.getTextPrimaryColor(it.context)
            val drawables = it.compoundDrawables
            // SRC_IN keeps each drawable's shape but paints it in the primary text color; empty
            // compound slots are null and are skipped.
            drawables.forEach { drawable ->
                drawable?.colorFilter = PorterDuffColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
            }
            it.applyTextColors(theme)
        }
    }

    fun applyThemeToProgressBar(theme: Theme, progressBar: ProgressBar?) {
        progressBar?.let {
            // A ColorStateList from a single color tints the spinner the same in every state.
            it.indeterminateTintList = ColorStateList.valueOf(theme.getProgressColor(it.context))
        }
    }

    /**
     * Unlike runWithInternet, this always checks the network locally and never defers to the host
     * activity.
     */
    fun runWhenInternetAvailable(action: () -> Unit) {
        if (!isNetworkConnected(this)) {
            val context = requireContext()
            context.getString(R.string.error_info_title_internet_lost)
            context.getString(R.string.error_info_description_internet_lost)

            errorHandler.showError(null, this, 10002, null, null, { }, { })
            return
        }
        requireContext()
        action.invoke()
    }

    /**
     * The action may run inside the host's withInternet rather than directly, so
     * checkInternetConnection depends on when the host calls it.
     */
    fun runWithInternet(action: () -> Unit) {
        // The hosting activity checks the connection when there is one
        val errorHandlingActivity = activity as? ErrorHandlingActivity
        if (errorHandlingActivity != null) {
            errorHandlingActivity.withInternet(action)
            return
        }

        val baseActivity = activity as? BaseActivity
        if (baseActivity != null) {
            baseActivity.withInternet(action)
            return
        }

        // A detached fragment returns without running the action. Any other activity type gets
        // the local check.
        if (activity == null) {
            return
        }

        runWhenInternetAvailable(action)
    }
}
