/*
 * Shows a themed pin-code entry dialog whose dot icons, text and icon colours are chosen once, at
 * construction, from the Theme passed in. onAttach pulls secure prefs and presenters from the
 * application component. onActivityCreated then attaches the presenters and paints the views, and
 * onDestroy detaches them. The view binding is built by hand in onCreateView, which throws if a
 * required child view is absent. Message and connection-error callbacks from the presenters do
 * nothing here.
 */
package pincode

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.fcm.PushPresenter
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.databinding.ChangePasswordBinding
import auth.biometric.BiometricAuthPresenter
import databinding.FragmentPinCodeBinding
import android.app.Dialog as g_2
import app.selratra.base.BaseView
import app.counter.listeners.PinCodeDialogFragment
import app.secure.SecurePrefs
import app.selratra.parcel.SwitchClickListener
import protection.PinCodeProtectionPresenter
import kotlin.Function1 as b_2
import kotlin.Function2 as c_2
import themes.DarkTheme
import themes.LightTheme
import themes.Theme

/**
 * Presents pin-code protection of app
 */
class PinCodeProtectionFragment(@JvmField val theme: Theme) : PinCodeDialogFragment(), BaseView {

    /**
     * Creates the fragment with the light theme
     */
    constructor() : this(LightTheme())

    /**
     * Stays the light background whatever theme was given.
     */
    private val backgroundColor = R.color.color_main_background_light

    private val pinTextColor = R.color.colorPinText

    /**
     * Only DarkTheme picks the dark pin icons, while the colour fields below test for LightTheme.
     * A theme that is neither gets light icons but dark text and icon colours.
     */
    private val pinIcon = when (theme) {
        is DarkTheme -> R.drawable.ic_pin_dark
        else -> R.drawable.ic_pin
    }

    private val pinFilledIcon = when (theme) {
        is DarkTheme -> R.drawable.ic_pin_filled_dark
        else -> R.drawable.ic_pin_filled
    }

    private val primaryTextColor = when (theme) {
        is LightTheme -> R.color.colorDesignSystemTextPrimary
        else -> R.color.colorDesignSystemTextPrimaryDark
    }

    private val transparentColor = android.R.color.transparent

    private val clearButtonBackground = R.drawable.background_white_click_button_keyboard_clear
    private val iconColor = when (theme) {
        is LightTheme -> R.color.colorDesignSystemIconDefault
        else -> R.color.colorDesignSystemIconDefaultDark
    }

    /**
     * Shared preferences manager
     */
    lateinit var sharedPreferencesManager: SecurePrefs

    lateinit var fingerprintPresenter: BiometricAuthPresenter

    lateinit var pushPresenter: PushPresenter

    var bottomSheetDialog: g_2? = null

    lateinit var bindingProtection: FragmentPinCodeBinding

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        fingerprintPresenter.attach(this)
        pushPresenter.attach(this)

        // The forgot-code link's click handling is delegated to a SwitchClickListener that holds
        // this fragment.
        bindingProtection.forgotTextView.setOnClickListener(SwitchClickListener(12, this))
        // The same theme colour goes on both the scroll view and the inner container, so no seam
        // shows between them.
        val color = theme.getBackgroundColor(requireContext())
        bindingProtection.scrollView.setBackgroundColor(color)
        bindingProtection.containerBinding.container.setBackgroundColor(color)
        bindingProtection.containerBinding.title.setTextColor(theme.getTextColor(requireContext()))
        view?.post { }
    }

    /**
     * Fills the lateinit fields before onActivityCreated uses them. createPresenter also reads
     * sharedPreferencesManager, so it depends on this having run.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (requireActivity().application as BaseApp).appComponent().apply {
            sharedPreferencesManager = getSecurePrefs().get()
            fingerprintPresenter = BiometricAuthPresenter()
            pushPresenter = getPushPresenter()
        }
    }

    /**
     * Binds the layout by hand: it finds the container and the forgot link, wraps the container in
     * ChangePasswordBinding, and returns the root as a ScrollView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_pin_code_protection, container, false)
        // id reported when a required child view is missing
        var missingId = R.id.bindingContainerPinCodeVG
        val containerView = ViewBindings.findChildViewById<View>(root, R.id.bindingContainerPinCodeVG)
        if (containerView != null) {
            val containerBinding = ChangePasswordBinding.bind(containerView)
            // The layout's root must be a ScrollView, or this cast throws. It is passed twice to
            // FragmentPinCodeBinding, as root and as scrollView.
            val scrollView = root as ScrollView
            val forgotTextView = ViewBindings.findChildViewById<TextView>(root, R.id.forgotTextView)
            if (forgotTextView != null) {
                bindingProtection = FragmentPinCodeBinding(scrollView, containerBinding, scrollView, forgotTextView)
                // Hands the container binding to the base class, which drives the pin keypad
                // through it.
                binding = containerBinding
                return scrollView
            }
            // Reached only when the container was found but the link was not, so the error names
            // the link.
            missingId = R.id.forgotTextView
        }
        // getResourceName yields the full "package:type/name" form used in the exception text.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        fingerprintPresenter.detach()
        pushPresenter.detach()
        // Dismisses the bottom sheet only if one was ever set.
        bottomSheetDialog?.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // getTheme() here is the inherited dialog style method, not the theme field, which has no
        // getter because of @JvmField.
        return ProtectionDialog(
            fragment = this,
            activity = requireActivity(),
            theme = getTheme()
        )
    }

    override fun createPresenter(): PinCodeProtectionPresenter {
        return PinCodeProtectionPresenter(sharedPreferencesManager)
    }

    override fun getContainerBackgroundRes(): Int {
        return backgroundColor
    }

    override fun getTitleColorRes(): Int {
        return pinTextColor
    }

    override fun getEmptyDotRes(): Int {
        return pinIcon
    }

    override fun getFilledDotRes(): Int {
        return pinFilledIcon
    }

    /**
     * The flag changes only if checkAvailability calls the lambda before returning. Otherwise
     * false is returned.
     */
    override fun isBackspaceEnabled(): Boolean {
        var enabled = false
        BiometricAuthPresenter.checkAvailability(fingerprintPresenter) {
            enabled = true
        }
        return enabled
    }

    override fun onPinCleared() {
        // Re-runs the biometric availability check with no action on the result.
        BiometricAuthPresenter.checkAvailability(fingerprintPresenter) { }
    }

    override fun showMessage(
        title: String?,
        messageRes: Int,
        negativeButtonText: String,
        cancelButtonAction: c_2<DialogInterface, Int, Unit>?,
        okButtonRes: String?,
        okButtonAction: c_2<DialogInterface, Int, Unit>?,
        isCancelable: Boolean,
        callback: b_2<DialogInterface, Unit>?
    ) {
        // no op
    }

    override fun showErrorInternetConnection() {}

    override fun showMessage(
        title: String?,
        message: String,
        cancelButtonRes: String?,
        cancelButtonAction: c_2<DialogInterface, Int, Unit>?,
        okButtonRes: String?,
        okButtonAction: c_2<DialogInterface, Int, Unit>?,
        cancelable: Boolean,
        callback: b_2<DialogInterface, Unit>?
    ) {
        // no op
    }

    override fun goToLoginScreen() {
        // Instead of opening a login screen, this calls the push presenter's deviceRemovingSilent.
        pushPresenter.deviceRemovingSilent()
    }

    /**
     * Keypad buttons get a transparent background, so the themed container colour shows through.
     */
    override fun getButtonBackgroundRes(): Int = transparentColor

    override fun getIconColorRes(): Int = iconColor

    override fun getTextColorRes(): Int = primaryTextColor

    override fun getBackspaceBackgroundRes() = clearButtonBackground
}
