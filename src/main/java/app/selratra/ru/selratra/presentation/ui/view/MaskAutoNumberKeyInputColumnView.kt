/*
 * Inflates a column of four EditText parts with a key label, a description and an error line, and
 * exposes the joined text of the parts as value. Callers prepare each part with its own bindPartN,
 * which sets the starting text and an optional hint, then attaches listeners that receive this
 * view. Error display goes through the companion's showError and setErrorState: they swap the
 * description for the error line and tint the input backgrounds. updateColors picks a tint from
 * focus and from isExpanded, which holds only while the error line is visible and has text.
 * applyTheme stores the theme that later tinting reads.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.support.v4.media.session.a_2
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.selratra.ru.selratra.R
import app.ui.list2.Expandable
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import app.ui.helpers.tintEditTextCursorAndHighlight
import kotlin.jvm.internal.Ref
import themes.DarkTheme
import themes.LightTheme
import themes.Theme
import views.ViewUtils
import pass.ui.AutoUppercaseTextWatcher
import pass.ui.BackspaceFocusListener
import widgets.FocusChangeListener
import pass.ui.HintParts
import pass.ui.InputParts
import pass.ui.MaskInputCallback

class MaskAutoNumberKeyInputColumnView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs), Expandable {
    val key: TextView
    val part1Value: EditText
    val part2Value: EditText
    val part3Value: EditText
    private val part4Value: EditText
    private val description: TextView
    private val error: TextView
    /**
     * Holds the parts in order 1 to 4; value, updateColors, setErrorState and applyTheme all
     * iterate it, so this order fixes the order in which value joins the parts.
     */
    private val inputs = mutableListOf<EditText>()

    var onInput: (String) -> Unit = {}
    /**
     * Stays LightTheme until applyTheme replaces it, and getColorActivationInput and updateColors
     * read it on every call.
     */
    var theme: Theme = LightTheme()

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_mask_auto_number_key_input_column, this, true)

        key = findViewById(R.id.keyTV)
        part1Value = findViewById(R.id.part1ValueTV)
        part2Value = findViewById(R.id.part2ValueTV)
        part3Value = findViewById(R.id.part3ValueTV)
        part4Value = findViewById(R.id.part4ValueTV)
        description = findViewById(R.id.descriptionTV)
        error = findViewById(R.id.errorTV)

        inputs.addAll(listOf(part1Value, part2Value, part3Value, part4Value))
    }

    private fun getColorActivationInput(): Int {
        // Any theme that is not a DarkTheme, including the default LightTheme, gets the light
        // activation color.
        val colorId = if (theme is DarkTheme) {
            R.color.colorAppControlActivatedDark
        } else {
            R.color.colorAppControlActivated
        }
        return context.getColor(colorId)
    }

    private fun getColorErrorInput(): Int {
        return context.getColor(R.color.colorKeyInputValueError)
    }

    /**
     * Becomes true once showError sets a message and shows the error line, and becomes false after
     * setErrorState(false) hides it and clears the text.
     */
    override fun isExpanded(): Boolean {
        return error.isVisible && error.text.isNotEmpty()
    }

    /**
     * Parts 1 and 3 force capital letters through the input type, isAllCaps and an AllCaps filter,
     * while parts 2 and 4 set none of these; a null hints leaves the existing hint unchanged.
     */
    fun bindPart1(part1: InputParts, hints: HintParts?) {
        part1Value.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        part1Value.isAllCaps = true
        part1Value.filters = arrayOf(InputFilter.AllCaps())
        if (hints != null) {
            part1Value.hint = hints.part1
        }

        // The text is set before the watcher is attached, so filling in the starting value does
        // not reach that watcher.
        part1Value.setText(part1.part1)

        ViewUtils.addTextWatcher(
            target = part1Value,
            textWatcher = AutoUppercaseTextWatcher(
                Ref.BooleanRef().apply { element = true },
                this,
                part1Value,
                0
            )
        )
        // Part 1 gets no BackspaceFocusListener, because each one is built from a part and the
        // part before it, and part 1 has no earlier part; its focus listener is the only one with
        // backspaceTarget false.
        part1Value.setOnFocusChangeListener(
            FocusChangeListener(
                backspaceTarget = false,
                owner = this,
                input = part1Value
            )
        )
    }

    fun bindPart2(part2: InputParts, hints: HintParts?) {
        if (hints != null) {
            part2Value.hint = hints.part2
        }

        part2Value.setText(part2.part2)
        a_2.u(part2Value)

        ViewUtils.addTextWatcher(
            target = part2Value,
            textWatcher = AutoUppercaseTextWatcher(
                Ref.BooleanRef().apply { element = true },
                this,
                part2Value,
                2
            )
        )
        // Built from this part and the previous one, so the chain runs from part 4 to part 3, part
        // 3 to part 2 and part 2 to part 1.
        part2Value.setOnKeyListener(
            /* l = */ BackspaceFocusListener(part2Value, part1Value)
        )
        part2Value.setOnFocusChangeListener(
            FocusChangeListener(
                backspaceTarget = true,
                owner = this,
                input = part2Value
            )
        )
    }

    fun bindPart3(part3: InputParts, hints: HintParts?) {
        part3Value.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        part3Value.isAllCaps = true
        part3Value.filters = arrayOf(InputFilter.AllCaps())
        if (hints != null) {
            part3Value.hint = hints.part3
        }

        part3Value.setText(part3.part3)

        ViewUtils.addTextWatcher(
            target = part3Value,
            textWatcher = AutoUppercaseTextWatcher(
                Ref.BooleanRef().apply { element = true },
                this,
                part3Value,
                1
            )
        )
        part3Value.setOnKeyListener(
            /* l = */ BackspaceFocusListener(part3Value, part2Value)
        )
        part3Value.setOnFocusChangeListener(
            FocusChangeListener(
                backspaceTarget = true,
                owner = this,
                input = part3Value
            )
        )
    }

    /**
     * Unlike the other parts, part 4 gets a MaskInputCallback as its watcher instead of an
     * AutoUppercaseTextWatcher.
     */
    fun bindPart4(part4: InputParts, hints: HintParts?) {
        if (hints != null)
            part4Value.hint = hints.part4

        part4Value.setText(part4.part4)
        a_2.u(part4Value)

        part4Value.setOnKeyListener(
            /* l = */ BackspaceFocusListener(part4Value, part3Value)
        )
        ViewUtils.addTextWatcher(
            part4Value,
            MaskInputCallback(this, 1)
        )
        part4Value.setOnFocusChangeListener(
            FocusChangeListener(
                backspaceTarget = true,
                owner = this,
                input = part4Value
            )
        )
    }

    /**
     * While any part has focus, every part gets the same background tint: the error color if
     * isExpanded, otherwise the theme's activation color. For example, with an error showing and
     * part 3 focused, all four backgrounds take colorKeyInputValueError. With no focus, all
     * filters are cleared and the cursor tint is reapplied from theme.
     */
    fun updateColors() {
        if (inputs.isNotEmpty() && inputs.any { it.isFocused }) {
            val colorInput = if (isExpanded()) {
                getColorErrorInput()
            } else {
                getColorActivationInput()
            }
            inputs.forEach {
                it.background.setColorFilter(
                    colorInput,
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        } else {
            for (input in inputs) {
                input.background.clearColorFilter()
                input.tintEditTextCursorAndHighlight(theme)
            }
        }
    }

    /**
     * The message is stored before setErrorState runs, so isExpanded already reads true when the
     * tint is applied.
     */
    private fun showError(message: String) {
        description.setVisibilityGoneAnimatedDefault(false, false)
        error.text = message
        setErrorState(true)
    }

    private fun setErrorState(isError: Boolean) {
        error.setVisibilityGoneAnimatedDefault(isError, true)
        // The description comes back only if an error text was set, so it is checked before the
        // text is cleared; clearing first would leave the description hidden.
        if (!isError) {
            if (error.text.isNotEmpty()) {
                description.setVisibilityGoneAnimatedDefault(true, true)
            }
            error.text = ""
        }

        // The error tint goes on every part whether or not any part has focus. When the error is
        // cleared, updateColors runs after the text is emptied, so isExpanded is false and focused
        // parts take the activation color.
        if (isError) {
            inputs.forEach { it.background.setColorFilter(getColorErrorInput(), PorterDuff.Mode.SRC_ATOP) }
        } else {
            updateColors()
        }
    }

    fun applyTheme(theme: Theme) {
        // The theme is stored first so that later color lookups use it; this method does not call
        // updateColors, so existing background tints stay until the next update.
        this.theme = theme

        val primaryTextColor = theme.primaryTextColor(context)
        val secondaryTextColor = theme.secondaryTextColor(context)
        val hintTextColor = theme.hintTextColor(context)

        key.setTextColor(secondaryTextColor)

        inputs.forEach { input ->
            input.setTextColor(primaryTextColor)
            input.tintEditTextCursorAndHighlight(theme)
            input.setHintTextColor(hintTextColor)
        }

        description.setTextColor(hintTextColor)
    }

    /**
     * Joins the parts with no separator; for example, parts "A", "123", "BC" and "77" give
     * "A123BC77", and a null text counts as empty.
     */
    val value: String
        get() = inputs.joinToString(separator = "", transform = { (it as EditText).text ?: "" })

    /**
     * Forwards to the private showError and setErrorState so that code outside the class can drive
     * the error state with an explicit instance.
     */
    companion object {

        const val DEFAULT_FLAGS = 0

        fun showError(mak: MaskAutoNumberKeyInputColumnView, message: String) {
            mak.showError(message)
        }

        fun setErrorState(mak: MaskAutoNumberKeyInputColumnView, isError: Boolean) {
            mak.setErrorState(isError)
        }

    }

}
