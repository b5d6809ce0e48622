/*
 * A form section for entering transport details: a type row, brand and model inputs, a number
 * input, a brand suggestion list and a save checkbox, all inflated from one layout. The host must
 * assign value before the methods that read it, then bind each field, and receives user actions
 * through the callback properties. Brand text goes out through onInputBrand, and the host calls
 * showBrandSuggests with the results, which also decides whether the brand hint stays visible.
 * Expansion and theming are applied across the views collected in allInputViews.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import app.selratra.ru.selratra.R
import app.ui.helpers.setRequiredLabel
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import app.ui.helpers.tintCheckBox
import pass.ui.ContentValue as ContentValue2
import pass.ui.KeyValue
import pass.ui.SuggestValue
import pass.ui.SwitchState
import app.ui.helpers.onTextChanged
import themes.Theme
import app.ui.list2.Expandable
import ru.selratra.sdk.uikit.view.KeyInputColumnView
import ru.selratra.sdk.uikit.view.KeyValueColumnView

class PassTransportInputInfoView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0), Expandable {

    /**
     * Filled once in init with the type row, brand, model, suggestion list and number views;
     * isExpanded and applyTheme walk it.
     */
    private val allInputViews = arrayListOf<View>()

    private val typeKeyValueColumnView: KeyValueColumnView
    val brandKeyInputColumnView: KeyInputColumnView
    val modelKeyInputColumnView: KeyInputColumnView
    val autoNumberKeyInputColumnView: AutoNumberKeyInputColumnView
    @JvmField val brandSuggestListView: SuggestListView
    val saveTransportCheckBox: CheckBox

    /**
     * The Boolean is true only for a paging request from the suggestion list and false for typed
     * text or a tapped suggestion.
     */
    var onInputBrand: (String, Boolean) -> Unit = { _, _ -> }
    /**
     * Gates typed brand text and tapped suggestions, but not paging requests, which always reach
     * onInputBrand.
     */
    var canUseOnInputBrand = true

    var onInputModel: (String) -> Unit = {}
    var onInput: (String) -> Unit = {}
    var onClickTransport: () -> Unit = {}

    /**
     * Holds the same views as allInputViews except the type row, in form order.
     */
    var errorableViews: MutableList<View> = ArrayList()

    val firstInputWithError: View?
        get() = errorableViews.firstOrNull { it.visibility == View.VISIBLE && it is Expandable && it.isExpanded() }

    val brand: String get() = brandKeyInputColumnView.value
    val model: String get() = modelKeyInputColumnView.value
    val number: String get() = autoNumberKeyInputColumnView.number

    var contentBrandSuggests: List<String> = ArrayList()

    val input = SwitchState()

    /**
     * The list counts as showing only if it is already VISIBLE. Example: list visible and caps
     * holds 3 items, so the brand sub-text is hidden; with caps empty, the "brand" entry's
     * sub-text decides.
     */
    fun updateBrandSuggestVisibility(caps: List<SuggestValue>) {
        var isBrandSuggestEmpty = brandSuggestListView.visibility != View.VISIBLE
        // Reads value, so this throws if value has not been assigned yet.
        var getMapperBrandSubText = (value.content as List<KeyValue>).find { it.key == "brand" }?.subText.orEmpty()

        // The hint under the brand input is only shown while no suggestions are on screen
        if (!isBrandSuggestEmpty && caps.isNotEmpty())
            getMapperBrandSubText = ""

        brandKeyInputColumnView.description.setVisibilityGoneAnimatedDefault(getMapperBrandSubText.isNotEmpty(), false)
    }

    /**
     * Must be assigned before updateBrandSuggestVisibility, showBrandSuggests,
     * setTypeKeyValueColumnView or isRequiredFor run.
     */
    lateinit var value: ContentValue2

    override fun isExpanded(): Boolean {
        // True when at least one collected view is Expandable and reports itself expanded.
        return allInputViews.isNotEmpty() && allInputViews.any { it is Expandable && it.isExpanded() }
    }

    fun applyTheme(theme: Theme) {
        allInputViews.forEach {
            if (it is KeyInputColumnView) {
                it.applyTheme(theme)
                // The input hint takes the theme's text color as well.
                it.input.setHintTextColor(theme.textColor(it.context))
            } else if (it is KeyValueColumnView) {
                it.applyTheme(theme)
            }
        }

        // The checkbox is not in allInputViews, so it is themed here on its own.
        saveTransportCheckBox.tintCheckBox(theme)
        saveTransportCheckBox.setTextColor(theme.textColor(saveTransportCheckBox.context))
    }

    /**
     * With show true, the new values are appended to the suggestions already in the list; with
     * show false they replace them.
     */
    fun showBrandSuggests(show: Boolean, values: List<String>) {
        val suggests = ArrayList<SuggestValue>()
        if (show) {
            suggests.addAll(brandSuggestListView.getContent())
        }
        val theme = value.theme
        suggests.addAll(values.mapIndexed { _, suggest -> SuggestValue(suggest, false, theme) })

        // A single suggestion that only repeats what was typed is dropped. Example: brand " Kia "
        // and values ["KIA"] with show false gives an empty list.
        if (suggests.size == 1 && brandKeyInputColumnView.value.trim().equals(suggests[0].value, ignoreCase = true))
            suggests.clear()

        // Runs before the list is made visible, so the hint check sees the list's previous
        // visibility.
        updateBrandSuggestVisibility(suggests)

        // The list is made visible even when suggests is empty.
        brandSuggestListView.visibility = View.VISIBLE
        brandSuggestListView.submit(suggests, {
            if (canUseOnInputBrand)
                onInputBrand.invoke(it.value, false)
        })
        brandSuggestListView.onPaging = { onInputBrand.invoke(brand, true) }
    }

    /**
     * Writes the chosen text into the "select_transport_type" entry, rebinds the row and clears
     * any error shown under it. If there is no such entry, the row is rebound unchanged.
     */
    fun setTypeKeyValueColumnView(text: String) {
        (value.content as List<KeyValue>).find { it.key == "select_transport_type" }?.also { it.value = text }
        bindTransportType(value)
        val errorLabel = typeKeyValueColumnView.error
        errorLabel.setVisibilityGoneAnimatedDefault(false, true)
        errorLabel.text = ""
    }

    /**
     * Starts from string-resource defaults and lets the entry override the label and hint when
     * they are non-null, and the value when present.
     */
    fun bindTransportType(value: ContentValue2) {
        var description = context.getString(R.string.key_pass_transport_type)
        var valueText = ""
        var hintValue = context.getString(R.string.description_pass_transport_type_choose)
        var require = false
        (value.content as List<KeyValue>).applyToKey("select_transport_type") {
            require = it.require
            description = it.description ?: description
            valueText = it.value.orEmpty()
            hintValue = it.hint ?: hintValue
        }
        typeKeyValueColumnView.value.hint = hintValue
        typeKeyValueColumnView.setValueTextIsSelectable(false)
        typeKeyValueColumnView.bind(description, valueText, false) {
            onClickTransport.invoke()
        }
        typeKeyValueColumnView.key.setRequiredLabel(require, value.theme)
        // The row ends up GONE after every bind, whatever its content.
        typeKeyValueColumnView.visibility = View.GONE
    }

    /**
     * Shows the brand input for the form's "brand" entry. Typing hands the text to onInputBrand as
     * a new search (not paging) while canUseOnInputBrand allows it.
     */
    fun bindBrand(input: KeyInputColumnView, item: KeyValue, content: ContentValue2) {
        bindInput(input, item, content)
        input.onInput = { if (canUseOnInputBrand) onInputBrand.invoke(it, false) }
    }

    /** Shows the model input for the form's "auto_model" entry; typing hands the text to onInputModel. */
    fun bindModel(input: KeyInputColumnView, item: KeyValue, content: ContentValue2) {
        bindInput(input, item, content)
        input.onInput = { onInputModel.invoke(it) }
    }

    /** Label, value, sub-text, hint and required mark of the entry, in the content's theme. */
    private fun bindInput(input: KeyInputColumnView, item: KeyValue, content: ContentValue2) {
        input.setVisibilityGoneAnimatedDefault(true, false)
        input.bindColumn(item.description.orEmpty(), item.value.orEmpty(), null, item.subText, content.theme)
        input.input.hint = item.hint.orEmpty()
        input.key.setRequiredLabel(item.require, content.theme)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * False when no entry has the key; only the first matching entry's require flag counts.
         */
        fun isRequiredFor(view: PassTransportInputInfoView, key: String): Boolean {
            return (view.value.content as List<KeyValue>).firstOrNull { it.key == key }?.require == true
        }

        /**
         * Returns the hint of the first entry with the key, or an empty string.
         */
        fun getDescriptionOf(key: String, content: ArrayList<KeyValue>): String {
            return content.firstOrNull { it.key == key }?.hint.orEmpty()
        }

        /**
         * Returns the description of the first entry with the key, or an empty string.
         */
        fun getValueOf(key: String, content: ArrayList<KeyValue>): String {
            return content.firstOrNull { it.key == key }?.description.orEmpty()
        }

        fun setupInputColumn(
            view: PassTransportInputInfoView,
            inputColumn: KeyInputColumnView,
            key: String,
            value: String
        ) {
            // The label is key, and value goes in the argument where bindInput passes null.
            inputColumn.bindColumn(key, "", value, null)
            inputColumn.input.onTextChanged {}
        }

        fun List<KeyValue>.applyToKey(key: String, body: (KeyValue) -> Unit) {
            // Only the first entry with the key is passed to body; nothing runs when none matches.
            firstOrNull { it.key == key }?.also(body)
        }
    }

    init {
        // Attaching to this view lets the findViewById calls below look inside the inflated
        // layout.
        LayoutInflater.from(context).inflate(R.layout.view_pass_transport_input_info, this, true)

        val containerInputsVG: ViewGroup = findViewById(R.id.containerInputsVG)

        typeKeyValueColumnView = findViewById(R.id.typeKeyValueColumnView)
        brandKeyInputColumnView = findViewById(R.id.brandKeyInputColumnView)
        modelKeyInputColumnView = findViewById(R.id.modelKeyInputColumnView)
        brandSuggestListView = findViewById(R.id.brandSuggestListView)
        saveTransportCheckBox = findViewById(R.id.saveTransportCheckBox)
        autoNumberKeyInputColumnView = findViewById(R.id.autoNumberKeyInputColumnView)

        allInputViews.addAll(
            listOf(
                typeKeyValueColumnView,
                brandKeyInputColumnView,
                modelKeyInputColumnView,
                brandSuggestListView,
                autoNumberKeyInputColumnView
            ))

        // The type row is left out, so firstInputWithError never returns it.
        errorableViews.addAll(listOf(brandKeyInputColumnView, modelKeyInputColumnView, brandSuggestListView, autoNumberKeyInputColumnView))
    }
}
