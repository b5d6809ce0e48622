/*
 * Shows the delete-account screen: a password field, a delete button, a deleting message, a
 * notification card, a progress bar and a global error view, all bound in onCreateView into
 * ChangePasswordBinding. onAttach creates DeleteUserPresenter and gets the push presenter.
 * onActivityCreated wires back navigation, password input and the delete button, then attaches
 * both presenters, which onDestroyView detaches. showErrorCode turns codes into the bit flags of
 * updateLoadingState, and DeleteAccountCallback runs the success flow through this fragment's
 * binding and presenters.
 */
package app.account.delete

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.f0_2
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.fcm.PushPresenter
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.base.BaseMainFragment
import app.selratra.base.ErrorCodeView
import bindings.ChangePasswordBinding
import com.google.android.material.appbar.AppBarLayout
import dialogs.DialogHelper
import app.dispatch.ActionFunction
import app.dispatch.DispatchLambda
import kotlin.Function0 as Action2
import app.ui.helpers.applyPrimaryButtonTheme
import app.ui.helpers.applyStatusBarTheme
import ru.selratra.sdk.uikit.view.AppNotificationView
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.setTitleResource
import ru.selratra.sdk.uikit.view.GlobalErrorView
import ru.selratra.sdk.uikit.view.KeyInputColumnView
import app.selratra.parcel.SwitchClickListener
import app.selratra.parcel.SwitchTask
import themes.Theme
import views.ViewUtils
import androidx.viewbinding.ViewBindings as ViewLookup

class DeleteAccountFragment : BaseMainFragment(), ErrorCodeView {

    /**
     * Returned by getDefaultAction; built with 1, unlike the back handler built with 0 in
     * onActivityCreated.
     */
    @JvmField
    val errorListener = PasswordAction(this, 1)

    /**
     * Also shown as the top bar title in onActivityCreated.
     */
    override val titleResId = R.string.delete_account_title

    /**
     * Set only when onCreateView finds every required view; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChangePasswordBinding
    lateinit var presenter: DeleteUserPresenter
    /**
     * Created in onAttach; DeleteAccountCallback reads it to call deviceRemovingSilent on success.
     */
    lateinit var pushPresenter: PushPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val appComponent = (requireActivity().application as BaseApp).appComponent()
        appComponent.securePrefsProvider.get().let { sharedPreferencesManager = it }
        appComponent.supportPresenter().let { supportPresenter = it }

        presenter = DeleteUserPresenter(appComponent.authorizationInteractorProvider.get())
        pushPresenter = appComponent.pushPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_delete_account, container, false)
        // id of the view that is looked up, reported when it is missing
        var missingId = R.id.appNotificationView
        // Each step sets missingId before its lookup, so the exception names the first absent
        // view; e.g. a layout without deletingMessageTV reports that id and checks nothing after
        // it.
        val notificationView = ViewLookup.findChildViewById<AppNotificationView>(view, R.id.appNotificationView)
        if (notificationView != null) {
            missingId = R.id.appTopBarLayout
            // The AppBarLayout must exist but is not kept in the binding.
            if (ViewLookup.findChildViewById<AppBarLayout>(view, R.id.appTopBarLayout) != null) {
                missingId = R.id.appTopBarView
                val topBar = ViewLookup.findChildViewById<AppTopBarView>(view, R.id.appTopBarView)
                if (topBar != null) {
                    // The root must be a RelativeLayout or this cast throws; it is passed twice to
                    // the binding.
                    val layout = view as RelativeLayout
                    missingId = R.id.contentVG
                    val contentVG = ViewLookup.findChildViewById<RelativeLayout>(view, R.id.contentVG)
                    if (contentVG != null) {
                        missingId = R.id.deleteAccountButton
                        val deleteButton = ViewLookup.findChildViewById<AppCompatButton>(view, R.id.deleteAccountButton)
                        if (deleteButton != null) {
                            missingId = R.id.deletingMessageTV
                            val deletingMessageTV = ViewLookup.findChildViewById<TextView>(view, R.id.deletingMessageTV)
                            if (deletingMessageTV != null) {
                                missingId = R.id.globalErrorView
                                val globalError = ViewLookup.findChildViewById<GlobalErrorView>(view, R.id.globalErrorView)
                                if (globalError != null) {
                                    missingId = R.id.passwordKeyInputColumnView
                                    val passwordInput = ViewLookup.findChildViewById<KeyInputColumnView>(
                                        view,
                                        R.id.passwordKeyInputColumnView
                                    )
                                    if (passwordInput != null) {
                                        missingId = R.id.progressBar
                                        val progressBar = ViewLookup.findChildViewById<ProgressBar>(view, R.id.progressBar)
                                        if (progressBar != null) {
                                            binding = ChangePasswordBinding(
                                                layout, notificationView, topBar, layout, contentVG, deleteButton,
                                                deletingMessageTV, globalError, passwordInput, progressBar
                                            )
                                            return layout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // One PasswordAction serves both the top bar back button and system back, so both paths
        // run the same action.
        val backPress = PasswordAction(this, 0)
        (binding.topBar as AppTopBarView).setTitleResource(titleResId, DispatchLambda(23, backPress) as () -> Unit)
        // Registered with viewLifecycleOwner, so the callback is removed when this fragment's view
        // is destroyed and does not pile up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, f0_2(1, backPress))

        val passwordInput = binding.passwordInput as KeyInputColumnView
        // The field starts with an empty value and is switched to password entry; each change goes
        // to onInput.
        passwordInput.setKeyValueFromResource(R.string.change_password_current, "", null, true)
        passwordInput.setPasswordInput()
        passwordInput.onInput = ActionFunction(29, this) as (String) -> Unit

        (binding.deleteButton as AppCompatButton).setOnClickListener(SwitchClickListener(11, this))

        // Both presenters are attached last, after every listener is in place.
        presenter.attach(this)
        pushPresenter.attach(this)
    }

    override fun showErrorCode(code: Int) {
        when (code) {
            // Code 1 gives state 2: progress shown, content hidden; codes 2 and 4 give state 1:
            // progress hidden, content shown; any other code changes nothing.
            1 -> updateLoadingState(this, 2)
            2 -> updateLoadingState(this, 1)
            4 -> updateLoadingState(this, 1)
        }
    }

    override val errorInternetConnectionView: GlobalErrorView? get() = binding.globalError as GlobalErrorView

    override fun getDefaultAction(): () -> Unit = errorListener as () -> Unit

    override fun showErrorInternetConnection() {
        when (val errorView = errorInternetConnectionView) {
            // Without an error view, the message falls back to a dialog.
            null -> DialogHelper.showMessage(this, R.string.internet_error, null, null, null, null, 60)
            else -> errorView.apply {
                // The error view is made visible before showNetworkError receives a SwitchTask
                // built with the view and this fragment.
                ViewUtils.setVisible(this, true, false, 4)
                showNetworkError(SwitchTask(this, 14, this@DeleteAccountFragment) as () -> Unit)
            }
        }
    }

    override val progressBar: ProgressBar? get() = binding.progressBar as ProgressBar

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        // Every bound view is themed from the same theme that is passed in.
        activity?.applyStatusBarTheme(theme)
        (binding.topBar as AppTopBarView).applyTheme(theme)
        (binding.rootLayout as RelativeLayout).setBackgroundColor(theme.getColor(requireContext()))
        (binding.deletingMessageTV as TextView).setTextColor(theme.getTextColor(requireContext()))
        (binding.passwordInput as KeyInputColumnView).applyTheme(theme)
        (binding.notificationView as AppNotificationView).applyTheme(theme)
        (binding.deleteButton as AppCompatButton).applyPrimaryButtonTheme(theme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the attach calls in onActivityCreated.
        presenter.detach()
        pushPresenter.detach()
    }

    companion object {

        // Bits: 1 hides the progress bar, 2 hides the content
        @JvmStatic
        fun updateLoadingState(fragment: DeleteAccountFragment, state: Int) {
            // Worked example: state 0 shows both views, 1 shows only the content, 2 shows only the
            // progress bar, 3 hides both.
            val showProgress = (state and 1) == 0
            val hideContent = (state and 2) != 0
            ViewUtils.setVisible(fragment.binding.contentVG as RelativeLayout, !hideContent, !hideContent, 4)
            ViewUtils.setVisible(fragment.binding.progressBar as ProgressBar, showProgress, showProgress, 4)
        }
    }
}
