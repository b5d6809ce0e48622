package app.counter.listeners

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.accounts.ClickDispatchListener
import app.databinding.ChangePasswordBinding
import app.selratra.ru.selratra.R
import protection.PinCodeProtectionPresenter as ErrorScreenState
import app.ui.helpers.visible

/**
 * Base PIN code dialog fragment.
 *
 * This base class implements the common PIN code functionality. Theme-specific
 * resources (colors, backgrounds, icons) come from abstract methods that
 * subclasses must implement.
 */
abstract class PinCodeDialogFragment : DialogFragment() {

    /** Listener for PIN code events */
    var listener: PinCodeListener? = null

    /** View binding for the fragment's layout */
    lateinit var binding: ChangePasswordBinding

    /** Presenter bound to this fragment */
    lateinit var presenter: ErrorScreenState

    // ==================== Abstract Theme Methods ====================
    // These methods must be implemented by subclasses to provide
    // theme-specific resources (colors and drawables)

    /** Returns the container background drawable resource ID */
    abstract fun getContainerBackgroundRes(): Int

    /** Returns the backspace and side icon background drawable resource ID */
    abstract fun getBackspaceBackgroundRes(): Int

    /** Returns the keypad button background drawable resource ID */
    abstract fun getButtonBackgroundRes(): Int

    /** Returns the text color resource ID for keypad buttons */
    abstract fun getTextColorRes(): Int

    /** Returns the icon tint color resource ID */
    abstract fun getIconColorRes(): Int

    /** Returns the title text color resource ID */
    abstract fun getTitleColorRes(): Int

    /** Returns the filled PIN dot drawable resource ID */
    abstract fun getFilledDotRes(): Int

    /** Returns the empty PIN dot drawable resource ID */
    abstract fun getEmptyDotRes(): Int

    /** Creates the presenter instance */
    abstract fun createPresenter(): ErrorScreenState

    // ==================== Lifecycle Methods ====================

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements PinCodeListener wins over the host context. If neither
        // does, a listener assigned beforehand is kept.
        listener = when {
            parentFragment is PinCodeListener -> parentFragment as? PinCodeListener
            context is PinCodeListener -> context
            else -> listener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChangePasswordBinding.bind(inflater.inflate(R.layout.fragment_pin_code, container, false))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window fills the screen with no background of its own, so the subclass's container
        // background is what shows.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Setup keypad buttons; in the fourth row only the second child is a button
        for (i in 0..<binding.keypad.childCount) {
            val inner = binding.keypad.getChildAt(i) as LinearLayout
            // The other children of the fourth row are left without styling or listeners.
            if (i == 3)
                inner.getChildAt(1).let { child ->
                    (child as TextView).apply {
                        setTextColor(context.getColor(getTextColorRes()))
                        setBackgroundResource(getButtonBackgroundRes())
                        val clickListener = ClickDispatchListener(this@PinCodeDialogFragment, 22, child)
                        setOnClickListener(clickListener)
                    }
                }
            else
                for (j in 0..<inner.childCount) {
                    inner.getChildAt(j).let { child ->
                        (child as TextView).apply {
                            setTextColor(context.getColor(getTextColorRes()))
                            setBackgroundResource(getButtonBackgroundRes())
                            val clickListener = ClickDispatchListener(this@PinCodeDialogFragment, 22, child)
                            setOnClickListener(clickListener)
                        }
                    }
                }
        }

        // Setup backspace button
        binding.backspace.apply {
            setColorFilter(context.getColor(getIconColorRes()))
            setBackgroundResource(getBackspaceBackgroundRes())
            setOnClickListener(CounterClickListener(this@PinCodeDialogFragment, 2))
        }
        binding.backspaceContainer.setOnClickListener(CounterClickListener(this@PinCodeDialogFragment, 3))

        // Setup side icon
        binding.sideIcon.apply {
            setColorFilter(context.getColor(getIconColorRes()))
            setBackgroundResource(getBackspaceBackgroundRes())
            setOnClickListener(CounterClickListener(this@PinCodeDialogFragment, 0))
        }
        binding.sideContainer.apply {
            // The side container is shown only when isBackspaceEnabled returns true. That is false
            // by default, so it stays hidden unless a subclass overrides it.
            binding.sideContainer.visible(isBackspaceEnabled())
            setOnClickListener(CounterClickListener(this@PinCodeDialogFragment, 1))
        }

        // Initialize PIN dots display
        for (i in 0..<binding.dots.childCount) {
            (binding.dots.getChildAt(i) as ImageView).apply {
                // All dots start empty until setPinLength or updatePinDots is called.
                setImageResource(getEmptyDotRes())
            }
        }

        // Set title text color and container background
        binding.title.setTextColor(requireContext().getColor(getTitleColorRes()))
        binding.container.setBackgroundResource(getContainerBackgroundRes())

        // Initialize presenter
        presenter = createPresenter()
        presenter.view = this
        binding.title.text = getString(R.string.pin_code_title_enter)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Drops the presenter's reference to this fragment once its view is gone. The method is
        // final so subclasses cannot skip this.
        presenter.view = null
    }

    // ==================== View Update Methods ====================

    fun setPinLength(length: Int) = with(binding) {
        // Backspace is hidden while no digits have been entered.
        backspaceContainer.visible(length != 0)
        backspace.visible(length != 0)
        updatePinDots(length)
    }

    /**
     * Returns whether the side container is shown.
     * Subclasses can override to change this behavior.
     */
    open fun isBackspaceEnabled(): Boolean = false

    /**
     * Hook for subclasses.
     */
    open fun onPinCleared() {
        // Default: do nothing
    }

    /**
     * Updates the PIN dots display to show the current number of entered digits.
     */
    fun updatePinDots(count: Int) {
        // Dot ix+1 is filled when it is within count. With four dots and count 2, the first two
        // are filled and the last two are empty. A count of 0 or less empties all dots, and a
        // count above the number of dots fills them all.
        repeat(binding.dots.childCount) { ix ->
            (binding.dots.getChildAt(ix) as ImageView).apply {
                val num = ix + 1
                setImageResource(when {
                    num <= count -> getFilledDotRes()
                    else -> getEmptyDotRes()
                })
            }
        }
    }
}
