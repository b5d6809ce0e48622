/*
 * Shows one labelled input row: a key label, an editable field, an optional unit symbol, a
 * description and an error line, all inflated from one layout in init. Callers fill the row
 * through bindColumn or its two wrappers, read and write the field through value, and receive each
 * edit through onInput. showError and applyErrorState switch the error look on and off. When the
 * error look is cleared, the theme last stored by bindColumn is used again to restore normal
 * tinting.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.graphics.PorterDuff
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import app.ui.helpers.addTextChangedCallback
import app.ui.helpers.getTrimmedText
import app.ui.helpers.setTextOrHide
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import app.ui.helpers.tintEditTextCursorAndHighlight
import themes.LightTheme
import themes.Theme
import app.ui.list2.Expandable

class KeyInputColumnView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        LinearLayout(context, attrs, 0), Expandable {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Suppress("LeakingThis")
    val key: TextView
    @Suppress("LeakingThis")
    val description: TextView
    @Suppress("LeakingThis")
    val input: EditText
    val symbol: TextView
    val error: TextView

    @JvmField var requireDisplayDescriptionOnInput: Boolean = true

    var onInput: (String) -> Unit = {}
    var theme: Theme = LightTheme()

    /**
     * True only while the error line is visible and also holds text, so applyErrorState(false),
     * which empties the text, makes this false at once.
     */
    val isErrorShown: Boolean
        get() = error.visibility == View.VISIBLE && error.text.isNotEmpty()

    /**
     * Has no backing field, so the EditText is the only store: setting writes straight into the
     * field, and reading goes through getTrimmedText on its current contents.
     */
    var value: String
        set(valueIn) = input.setText(valueIn)
        get() = input.getTrimmedText()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_key_input_column, this, true)
        key = findViewById(R.id.keyTV)
        description = findViewById(R.id.descriptionTV)
        input = findViewById(R.id.valueTV)
        // This callback is registered once. The lambda reads onInput on every change, so a handler
        // assigned later still takes effect without registering again.
        input.addTextChangedCallback { onInput(it) }
        symbol = findViewById(R.id.symbolTV)
        error = findViewById(R.id.errorTV)
    }

    override fun isExpanded(): Boolean = isErrorShown

    fun setKeyValueFromResource(keyId: Int, value: String, symbolId: Int? = null, gone: Boolean = false) {
        val symbol = symbolId?.let { context.getString(it) }
        val key = context.getString(keyId)
        bindColumn(key, value, symbol)
        // The column stays visible only while its value is empty
        if (gone) visibility = if (value.isEmpty()) View.VISIBLE else View.GONE
    }

    fun bindColumn(key: String, value: String, symbol: String?, description: String? = null, theme: Theme? = null) {
        this.key.setTextOrHide(key)
        this.input.setText(value)
        // A newly loaded background is set on every bind, so an error color filter applied to the
        // previous drawable does not carry over.
        this.input.background = context.getDrawable(R.drawable.background_input)
        // Puts the cursor after the new text. If setSelection throws, for example because the
        // field holds less text than value, the exception is dropped and binding carries on.
        try {
            this.input.setSelection(value.length)
        } catch (ignored: Exception) {
        }
        this.symbol.setTextOrHide(symbol)
        this.description.setTextOrHide(description)
        // The theme is stored before it is applied, so a later applyErrorState(false) retints the
        // cursor with the same theme. A null theme leaves both the stored theme and the current
        // colors unchanged.
        theme?.also {
            this.theme = it
            applyTheme(it)
        }
    }

    fun setKeyAndValue(key: String, value: String = "", theme: Theme? = null) {
        bindColumn(key, value, null, theme = theme)
    }

    /**
     * Hides the description, sets the message and turns on the error look. Passing null still
     * shows the error line, but isErrorShown stays false because the text is then empty.
     */
    fun showError(error: String?) {
        description.setVisibilityGoneAnimatedDefault(false)
        this.error.text = error
        applyErrorState(true)
    }

    /**
     * With true, shows the error line and tints the input background with the error color over its
     * own pixels. With false, hides the line, empties its text, removes the tint and reapplies the
     * stored theme's cursor tint.
     */
    fun applyErrorState(state: Boolean) {
        error.setVisibilityGoneAnimatedDefault(state)
        if (!state) error.text = ""
        when {
            state -> input.background.setColorFilter(context.getColor(R.color.colorKeyInputValueError), PorterDuff.Mode.SRC_ATOP)
            else -> {
                input.background.clearColorFilter()
                input.tintEditTextCursorAndHighlight(theme)
            }
        }
    }

    fun setOnFocusChangeListener(onFocusCallback: () -> Unit) {
        input.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (hasFocus) onFocusCallback() }
    }

    /**
     * Accepts digits and a decimal point. The number-password variation would mask the digits, so
     * the transformation is cleared afterwards to keep them readable.
     */
    fun setDecimalInput() {
        this.input.imeOptions = 0
        this.input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        this.input.transformationMethod = null
    }

    /**
     * Masks the text. When the field sits in a RelativeLayout, an icon is added to that layout,
     * pinned to the right edge and centred vertically. With any other parent, only the masking
     * applies.
     */
    fun setPasswordInput() {
        this.input.imeOptions = 0
        this.input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        this.input.transformationMethod = PasswordTransformationMethod.getInstance()
        (this.input.parent as? RelativeLayout)?.also { parent ->
            val imageView = ImageView(parent.context).also { parent.addView(it, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).run { addRule(RelativeLayout.ALIGN_PARENT_RIGHT); addRule(RelativeLayout.CENTER_VERTICAL); this }) }
            imageView.setImageResource(R.drawable.ic_toggle_pass_off)
            imageView.contentDescription = context.getString(R.string.action_show_password)
            // Each tap flips between masked and visible text, and the icon with it (on while shown).
            imageView.setOnClickListener(app.accounts.ClickDispatchListener(this.input, 1, imageView))
        }
    }

    fun applyTheme(theme: Theme) {
        val normalText = theme.primaryTextColor(context)
        val keyText = theme.secondaryTextColor(context)
        val hintText = theme.hintTextColor(context)
        key.setTextColor(keyText)
        input.setTextColor(normalText)
        input.tintEditTextCursorAndHighlight(theme)
        input.setHintTextColor(hintText)
        description.setTextColor(hintText)
    }

    fun setRequireDisplayDescriptionOnInput(displayChangedDescription: Boolean) {
        this.requireDisplayDescriptionOnInput = displayChangedDescription
    }
}
