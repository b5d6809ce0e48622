package pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.databinding.ChangePasswordBinding
import app.selratra.ru.selratra.R
import auth.biometric.AuthModeArgs
import ru.selratra.sdk.uikit.thememanager.ui.ThemeBindingFragment
import themes.DarkTheme
import themes.Theme

/**
 * Base of the PIN set-up screen opened with an AuthModeArgs under "arg": a four-digit pad that
 * asks for the stored PIN (getHint) before turning it off or changing it, and for a new PIN twice
 * before turning it on or changing it; subclasses act on the outcome.
 */
abstract class PinCodeFragmentBase : ThemeBindingFragment() {

    /** Steps of the flow: the stored PIN, a new PIN, the new PIN again. */
    enum class Step { CURRENT, NEW, REPEAT }

    /** The mode the screen was opened for; its name is the first entry of a new PIN to repeat. */
    val viewModel: AuthModeArgs by lazy {
        requireArguments().getParcelable<AuthModeArgs>("arg") as AuthModeArgs
    }

    lateinit var containerScreenVG: ViewGroup

    lateinit var pinPad: ChangePasswordBinding

    var step = Step.NEW
        private set

    /** The digits typed in the current step. */
    private var entered = ""

    /** The first entry of the new PIN, which the repeated entry must match. */
    private var newPin = ""

    private var darkDots = false

    /** The stored PIN that turning the PIN off or changing it asks for; empty when none is set. */
    abstract fun getHint(): String

    /** The entries for a new PIN differed; previousPin is the first of them. */
    abstract fun onPinMismatch(primaryMode: PinMode, previousPin: String)

    /** The stored PIN was entered in TURN_OFF mode. */
    abstract fun onPinCleared()

    /** The new PIN was entered twice alike. */
    abstract fun onPinConfirmed(pin: String)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pin_code_entry, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        // A stored PIN is always asked for first, whatever the arguments carry.
        val firstEntry = viewModel.primaryName
        step = when {
            viewModel.primaryMode == PinMode.TURN_OFF || getHint().isNotEmpty() -> Step.CURRENT
            firstEntry != null -> Step.REPEAT
            else -> Step.NEW
        }
        newPin = if (step == Step.REPEAT) firstEntry.orEmpty() else ""
        entered = ""
        showDots()
        updateDescription()
    }

    /** Looks up the screen container and the pad, and wires the digit and erase keys. */
    open fun bindViews() {
        val root = requireView()
        containerScreenVG = root.findViewById(R.id.containerScreenVG)
        pinPad = ChangePasswordBinding.bind(root.findViewById(R.id.pinPadVG))
        for (i in 0 until pinPad.keypad.childCount) {
            val row = pinPad.keypad.getChildAt(i) as LinearLayout
            for (j in 0 until row.childCount) {
                val key = row.getChildAt(j)
                if (key is TextView) {
                    key.setOnClickListener { onDigit(key.text.toString()) }
                }
            }
        }
        pinPad.backspaceContainer.setOnClickListener { onErase() }
        pinPad.backspace.setOnClickListener { onErase() }
        pinPad.sideContainer.visibility = View.INVISIBLE
    }

    /** Shows what the current step asks for. */
    open fun updateDescription() {
        pinPad.title.setText(
            when (step) {
                Step.CURRENT -> R.string.pin_code_title_enter
                Step.NEW -> R.string.pin_setup_enter_new
                Step.REPEAT -> R.string.pin_setup_repeat
            }
        )
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        val context = requireContext()
        pinPad.title.setTextColor(theme.textPrimaryColor(context))
        for (i in 0 until pinPad.keypad.childCount) {
            val row = pinPad.keypad.getChildAt(i) as LinearLayout
            for (j in 0 until row.childCount) {
                (row.getChildAt(j) as? TextView)?.setTextColor(theme.textPrimaryColor(context))
            }
        }
        pinPad.backspace.setColorFilter(theme.iconColor(context))
        darkDots = theme is DarkTheme
        showDots()
    }

    private fun onDigit(digit: String) {
        if (entered.length >= PIN_LENGTH) return
        entered += digit
        showDots()
        if (entered.length == PIN_LENGTH) {
            val pin = entered
            entered = ""
            onEntered(pin)
        }
    }

    private fun onErase() {
        entered = entered.dropLast(1)
        showDots()
    }

    private fun onEntered(pin: String) {
        when (step) {
            Step.CURRENT -> {
                if (pin != getHint()) {
                    Toast.makeText(requireContext(), R.string.pin_setup_wrong_current, Toast.LENGTH_SHORT).show()
                    showDots()
                } else if (viewModel.primaryMode == PinMode.TURN_OFF) {
                    onPinCleared()
                } else {
                    moveTo(Step.NEW)
                }
            }
            Step.NEW -> {
                newPin = pin
                moveTo(Step.REPEAT)
            }
            Step.REPEAT -> {
                if (pin == newPin) {
                    onPinConfirmed(pin)
                } else {
                    onPinMismatch(viewModel.primaryMode, newPin)
                }
            }
        }
    }

    private fun moveTo(next: Step) {
        step = next
        showDots()
        updateDescription()
    }

    /** Fills one dot per typed digit. */
    private fun showDots() {
        val dots = pinPad.dots
        for (i in 0 until dots.childCount) {
            val filled = i < entered.length
            (dots.getChildAt(i) as ImageView).setImageResource(
                when {
                    filled && darkDots -> R.drawable.ic_pin_filled_dark
                    filled -> R.drawable.ic_pin_filled
                    darkDots -> R.drawable.ic_pin_dark
                    else -> R.drawable.ic_pin
                }
            )
        }
    }

    companion object {
        const val PIN_LENGTH = 4
    }
}
