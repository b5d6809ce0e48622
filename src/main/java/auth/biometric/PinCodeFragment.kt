/*
 * Runs the PIN entry screen on top of PinCodeFragmentBase by filling in its hooks: it themes the
 * top bar and background, titles the screen by the view model's primary mode, and writes results
 * to the secure preferences. A confirmed PIN is stored under "pin" with "pin_state" set to true.
 * Clearing overwrites "pin" with an empty string and sets "pin_state" to false. Both of these then
 * go back, while a mismatch shows an error dialog and finishes the activity. onAttach must have
 * run before any hook reads the preferences.
 */
package auth.biometric

import android.content.Context
import android.os.Bundle
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import dialogs.AlertDialogUtils
import app.ui.helpers.applyStatusBarTheme
import pin.PinCodeFragmentBase
import pin.PinMode
import app.secure.SecurePrefs
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import themes.Theme

class PinCodeFragment : PinCodeFragmentBase() {

    /**
     * Set in onAttach from the app component. Because it is lateinit, reading it before then
     * throws.
     */
    lateinit var sharedPreferencesManager: SecurePrefs

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        view?.postDelayed({
        }, 100L)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponents = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = appComponents.securePrefs.get()
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)

        activity?.applyStatusBarTheme(theme)
        appTopBarView.applyTheme(theme)

        containerScreenVG.applyBackgroundTheme(theme)
    }

    /**
     * Assigned in bindViews. onThemeApplied and updateDescription throw if they run before that.
     */
    lateinit var appTopBarView: AppTopBarView

    override fun bindViews() {
        super.bindViews()
        appTopBarView = requireView().findViewById(R.id.appTopBarView)
    }

    override fun getHint(): String {
        // Falls back to an empty string both when the key is absent and when the stored value is
        // null.
        return sharedPreferencesManager.getPrefs().getString("pin", "") ?: ""
    }

    override fun updateDescription() {
        super.updateDescription()

        // This is a when expression, so these three branches must cover every PinMode value.
        val title = when (viewModel.primaryMode) {
            PinMode.TURN_ON -> R.string.title_pin_turn_on
            PinMode.TURN_OFF -> R.string.title_pin_turn_off
            PinMode.CHANGE -> R.string.title_pin_change
        }
        val text = getString(title)
        // The top bar's action finishes the whole host activity.
        appTopBarView.configure(
            title = text,
            action = { requireActivity().finish() }
        )
    }

    override fun onPinMismatch(primaryMode: PinMode, previousPin: String) {
        AlertDialogUtils.showAlertError(
            requireContext(),
            AuthScreenKey(AuthModeArgs(primaryMode, previousPin))
        )
        requireActivity().finish()
    }

    override fun onPinCleared() {
        // clear pin in sharedPreferencesManager
        sharedPreferencesManager.getPrefs().edit()
            .putString("pin", "")
            .apply()
        // Each write is a separate edit committed with apply, which returns before the data
        // reaches disk.
        sharedPreferencesManager.getPrefs().edit()
            .putBoolean("pin_state", false)
            .apply()
        requireActivity().onBackPressed()
    }

    override fun onPinConfirmed(pin: String) {
        sharedPreferencesManager.getPrefs().edit()
            .putString("pin", pin)
            .apply()
        sharedPreferencesManager.getPrefs().edit()
            .putBoolean("pin_state", true)
            .apply()
        requireActivity().onBackPressed()
    }
}
