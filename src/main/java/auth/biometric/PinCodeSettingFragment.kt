/*
 * Shows the PIN settings screen: text rows and a fingerprint switch whose labels, colours,
 * clickability and handlers follow whether a PIN is set. onAttach supplies the preferences and
 * presenter from the app component. onCreateView looks up every required view, fails fast if one
 * is missing, and packs them into binding. onActivityCreated then wires the top bar and listeners.
 * refreshState redraws everything from isPinSet and the stored "FINGER_STATE" flag. It runs on
 * every resume through release, and whenever the listener reports a state change.
 */
package auth.biometric

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.base.BaseMainFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.crypto.tink.internal.r_2
import app.ui.helpers.setViewEnabled
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.tintSwitch
import app.counter.listeners.PinCodeListener
import pin.PinMode
import ru.selratra.sdk.uikit.view.AppTopBarView
import themes.Theme
import views.ViewUtils
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.setTitleResource
import app.selratra.parcel.SwitchClickListener
import app.accounts.ClickDispatchListener
import pass.ui.CheckedChangeListener

class PinCodeSettingFragment : BaseMainFragment(), PinCodeListener {

    override val titleResId: Int = R.string.pin_code_title

    lateinit var binding: r_2

    /**
     * Stays true except during refreshState's programmatic assignment of the switch's checked
     * state, when it is briefly false.
     */
    @JvmField var ignoreSwitchChange = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (binding.q as AppTopBarView).setTitleResource(
            titleResId
        ) { activity?.finish() }
        (binding.r as TextView).setOnClickListener(SwitchClickListener(10, this))
        (binding.t as SwitchCompat).setOnCheckedChangeListener(CheckedChangeListener(1, this))
    }

    override fun onResume() {
        super.onResume()
        // Calling release here means refreshState runs each time the fragment resumes.
        release()
    }

    override fun onStateChanged() {
        // update display state
        refreshState()
    }

    override fun release() {
        super.release()
        refreshState()
    }

    /**
     * Reads stored state only, so it can run any number of times. Each call replaces the row's
     * click listener with one carrying TURN_OFF when a PIN is set and TURN_ON otherwise.
     */
    fun refreshState() {

        if (sharedPreferencesManager.isPinSet) {
            (binding.v as TextView).apply {
                setText(R.string.pin_code_turn_off)
                setOnClickListener(ClickDispatchListener(this@PinCodeSettingFragment, 18, PinMode.TURN_OFF))
            }
        } else {
            (binding.v as TextView).apply {
                setText(R.string.pin_code_turn_on)
                setOnClickListener(ClickDispatchListener(this@PinCodeSettingFragment, 18, PinMode.TURN_ON))
            }
        }

        (binding.r as TextView).apply {
            // Without a PIN this view gets the disabled colour and stops taking clicks. The
            // listener attached in onActivityCreated stays in place.
            setTextColor(
                if (sharedPreferencesManager.isPinSet) theme.getPrimaryTextColor(requireContext())
                else theme.getDisabledTextColor(requireContext())
            )
            isClickable = sharedPreferencesManager.isPinSet
        }

        (binding.t as SwitchCompat).apply {
            setTextColor(
                if (sharedPreferencesManager.isPinSet) theme.getPrimaryTextColor(requireContext())
                else theme.getDisabledTextColor(requireContext())
            )
            // The switch is always enabled here; only its text colour reflects the PIN state.
            setViewEnabled(this, true)
        }

        // The safe cast yields null when the service is unavailable, which skips the fingerprint
        // block.
        val fingerprintManager: FingerprintManager? =
            requireActivity().getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager
        // Without hardware or enrolled fingerprints, the switch keeps whatever checked state it
        // already had.
        if (fingerprintManager != null && fingerprintManager.isHardwareDetected) {
            // Only if the user has fingerprints enrolled
            if (fingerprintManager.hasEnrolledFingerprints()) {
                // The switch is checked only when both conditions hold. For example, a stored
                // FINGER_STATE of true with no PIN set still leaves it unchecked.
                ignoreSwitchChange = false
                (binding.t as SwitchCompat).isChecked =
                    sharedPreferencesManager.isPinSet && sharedPreferencesManager.getPrefs().getBoolean(
                        "FINGER_STATE",
                        false
                    )
                ignoreSwitchChange = true
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val appComponents = (requireActivity().application as BaseApp).appComponent()

        sharedPreferencesManager = appComponents.securePrefs.get()

        // Both fields come from the app component here, before onCreateView and the later
        // lifecycle calls that read them.
        supportPresenter = appComponents.pinCodeSettingsSupportPresenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_pin_code_setting, container, false)
        // appTopBarLayout is only checked for presence; it is not passed into the binding.
        if (ViewUtils.findViewByIdRecursive(rootView, R.id.appTopBarLayout) as AppBarLayout? == null)
            // A missing view fails at once, and the message names the resource of the absent id.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.appTopBarLayout))
        val appTopBar = ViewUtils.findViewByIdRecursive(rootView, R.id.appTopBarView) as AppTopBarView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.appTopBarView))
        val changePinCodeTextView = ViewUtils.findViewByIdRecursive(rootView, R.id.changePinCodeTextView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.changePinCodeTextView))
        // The cast throws if the layout root is not a RelativeLayout. The root is passed into the
        // binding twice.
        val rootBinding = rootView as RelativeLayout
        val fingerSwitch = ViewUtils.findViewByIdRecursive(rootView, R.id.settingFingerTextView) as SwitchCompat?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.settingFingerTextView))
        val hintTextView = ViewUtils.findViewByIdRecursive(rootView, R.id.settingHintInfoAutoLockingTV) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.settingHintInfoAutoLockingTV))
        val turnOnAndOffPinCodeTextView = ViewUtils.findViewByIdRecursive(rootView, R.id.turnOnAndOffPinCodeTextView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.turnOnAndOffPinCodeTextView))
        binding = r_2(
            rootBinding,
            appTopBar,
            changePinCodeTextView,
            rootBinding,
            fingerSwitch,
            hintTextView,
            turnOnAndOffPinCodeTextView
        )
        return rootBinding
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        activity?.applyStatusBarTheme(theme)
        (binding.q as AppTopBarView).applyTheme(theme)
        (binding.s as RelativeLayout).setBackgroundColor(theme.getBackgroundColor(requireContext()))
        (binding.u as TextView).setTextColor(theme.getSecondaryTextColor(requireContext()))
        (binding.v as TextView).setTextColor(theme.getPrimaryTextColor(requireContext()))
        (binding.t as SwitchCompat).tintSwitch(theme)
    }
}
