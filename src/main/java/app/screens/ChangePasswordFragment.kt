/*
 * Builds the change-password screen from three password inputs, a top bar and a submit button, and
 * hands the work to a ChangePasswordPresenter. onAttach creates the presenter from the app
 * component, onCreateView builds the binding by hand, and onActivityCreated wires the views and
 * then attaches the presenter. onDestroyView detaches it again. The submit button is enabled only
 * while all three inputs have text. Both the top bar click and the button click go through
 * ChangePasswordAction, which gets a different second argument for each.
 */
package app.screens

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import loading.LoadingOverlayBinding as LoadingContainerBinding
import app.ui.helpers.applyPrimaryButtonTheme
import app.ui.helpers.applyStatusBarTheme
import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import bindings.ChangePasswordBinding
import com.google.android.material.appbar.AppBarLayout
import ru.selratra.sdk.uikit.view.AppNotificationView
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.setTitleResource
import ru.selratra.sdk.uikit.view.GlobalErrorView
import ru.selratra.sdk.uikit.view.KeyInputColumnView
import themes.Theme
import androidx.viewbinding.ViewBindings as ViewFinder

class ChangePasswordFragment : BaseMainFragment(), BaseView {
    /**
     * Assigned only in onCreateView, so the getters below and onActivityCreated/onThemeApplied
     * throw UninitializedPropertyAccessException if they run before the view exists.
     */
    lateinit var binding: ChangePasswordBinding
    override val titleResId = R.string.change_password_title
    override val errorInternetConnectionView: GlobalErrorView get() = binding.globalErrorView
    override val progressBar: ProgressBar get() = binding.loadingContainer.progressBar
    /**
     * No default action on this screen: the returned lambda does nothing.
     */
    override fun getDefaultAction(): () -> Unit = {}

    /**
     * Created in onAttach, attached at the end of onActivityCreated and detached in onDestroyView,
     * so it is bound to the view's lifetime rather than the fragment's.
     */
    lateinit var presenter: ChangePasswordPresenter
    /**
     * Holds the three password inputs so onInput and onThemeApplied can treat them alike; it is
     * filled in onActivityCreated.
     */
    @JvmField val inputColumns = ArrayList<KeyInputColumnView>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The top bar click invokes ChangePasswordAction with 0, while the button click uses the
        // same class with 1.
        binding.appTopBarView.setTitleResource(titleResId) { ChangePasswordAction(this, 0).invoke() }

        // onActivityCreated can run again for a new view, so clearing first drops the previous
        // view's inputs and keeps the list at exactly three.
        inputColumns.clear()
        inputColumns.addAll(listOf(binding.currentPasswordInputView, binding.newPasswordInputView, binding.repeatingNewPasswordInputView))

        inputColumns.forEach {
            it.setPasswordInput()
            // A change in any of the three inputs recomputes the button state.
            it.onInput = { onInput() }
        }

        // Each input starts with an empty value and a label taken from its string resource.
        binding.currentPasswordInputView.setKeyValueFromResource(R.string.change_password_current, "", null, true)
        binding.newPasswordInputView.setKeyValueFromResource(R.string.change_password_new, "", null, true)
        binding.repeatingNewPasswordInputView.setKeyValueFromResource(R.string.change_password_repeat, "", null, true)
        binding.changePasswordButton.setOnClickListener { onChangePasswordButtonClick() }

        // Attached last, after every listener is set.
        presenter.attach(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires the application to be a BaseApp; any other type fails the cast with
        // ClassCastException.
        val appComponent = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = appComponent.securePrefs.get()
        supportPresenter = appComponent.supportPresenter()
        presenter = ChangePasswordPresenter(appComponent.authorizationInteractor.get())
    }

    private fun onInput() {
        // Only emptiness is checked here: with two inputs filled and one empty the button stays
        // disabled, and with all three filled it is enabled whatever the values are.
        binding.changePasswordButton.isEnabled = inputColumns.all { it.value.isNotEmpty() }
    }

    private fun onChangePasswordButtonClick() {
        ChangePasswordAction(this, 1).invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_change_password, container, false)
        // id always holds the id of the lookup in progress, so when a lookup returns null the
        // exception below names exactly that view.
        var id = R.id.appNotificationView
        val appNotificationView = ViewFinder.findChildViewById<AppNotificationView>(view, id)
        if (appNotificationView != null) {
            id = R.id.appTopBarLayout
            // appTopBarLayout and nesterScrollView are only required to exist; they are not passed
            // to the binding.
            if (ViewFinder.findChildViewById<AppBarLayout>(view, id) != null) {
                id = R.id.appTopBarView
                val appTopBarView = ViewFinder.findChildViewById<AppTopBarView>(view, id)
                if (appTopBarView != null) {
                    id = R.id.bindingContainerLoadingVG
                    val loadingView = ViewFinder.findChildViewById<View>(view, id)
                    if (loadingView != null) {
                        val loadingContainer = LoadingContainerBinding.bind(loadingView)
                        id = R.id.changePasswordButton
                        val changePasswordButton = ViewFinder.findChildViewById<AppCompatButton>(view, id)
                        if (changePasswordButton != null) {
                            // The inflated view itself is the root and is passed twice to the
                            // binding constructor.
                            val root = view as RelativeLayout
                            id = R.id.currentPasswordInputView
                            val currentPasswordInputView = ViewFinder.findChildViewById<KeyInputColumnView>(view, id)
                            if (currentPasswordInputView != null) {
                                id = R.id.globalErrorView
                                val globalErrorView = ViewFinder.findChildViewById<GlobalErrorView>(view, id)
                                if (globalErrorView != null) {
                                    id = R.id.nesterScrollView
                                    if (ViewFinder.findChildViewById<NestedScrollView>(view, id) != null) {
                                        id = R.id.newPasswordInputView
                                        val newPasswordInputView = ViewFinder.findChildViewById<KeyInputColumnView>(view, id)
                                        if (newPasswordInputView != null) {
                                            id = R.id.repeatingNewPasswordInputView
                                            val repeatingNewPasswordInputView =
                                                ViewFinder.findChildViewById<KeyInputColumnView>(view, id)
                                            if (repeatingNewPasswordInputView != null) {
                                                binding = ChangePasswordBinding(
                                                    root,
                                                    appNotificationView,
                                                    appTopBarView,
                                                    loadingContainer,
                                                    changePasswordButton,
                                                    root,
                                                    currentPasswordInputView,
                                                    globalErrorView,
                                                    newPasswordInputView,
                                                    repeatingNewPasswordInputView
                                                )
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; the message carries the
        // resource name of that id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here stops the presenter from calling into views that are being destroyed.
        presenter.detach()
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        activity?.applyStatusBarTheme(theme)
        binding.appTopBarView.applyTheme(theme)
        binding.containerLayout.setBackgroundColor(theme.getBackgroundColor(requireContext()))
        // Themes only the inputs currently in inputColumns, which onActivityCreated fills.
        inputColumns.forEach { it.applyTheme(theme) }
        binding.appNotificationView.applyTheme(theme)
        binding.changePasswordButton.applyPrimaryButtonTheme(theme)
    }
}
