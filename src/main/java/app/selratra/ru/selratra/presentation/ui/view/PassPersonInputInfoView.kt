/*
 * Shows editable first, second and last name fields plus an optional saving checkbox for one
 * person. bind stores the data and rebuilds the container in the order the data gives. It then
 * labels each field, wires its text changes to onInput, shows or hides the checkbox and applies
 * the theme. The three field views come from the layout once and are only moved in and out of the
 * container. isExpanded and getFirstInputWithError report fields whose error is shown.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import app.selratra.ru.selratra.R
import app.ui.helpers.setMarginsDp
import app.ui.helpers.setRequiredLabel
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import app.ui.helpers.tintCheckBox
import pass.ui.OrderItem
import pass.ui.PassPersonData
import pass.ui.PersonNameInput
import pass.ui.copy
import pass.ui.PersonNameLabels
import ru.selratra.sdk.uikit.view.KeyInputColumnView
import app.ui.helpers.setTextHtml
import app.ui.helpers.setTextListener
import themes.Theme
import app.ui.list2.Expandable

class PassPersonInputInfoView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0),
    Expandable {

    // views
    val keyInputs = mutableListOf<KeyInputColumnView>()
    /**
     * Base value for every onInput call; this view never reassigns it.
     */
    val input = PersonNameInput(
        firstName = "",
        secondName = "",
        lastName = ""
    )
    val inputsContainer: ViewGroup
    val firstNameView: KeyInputColumnView
    val secondNameView: KeyInputColumnView
    val lastNameView: KeyInputColumnView
    val savingCheckBox: CheckBox
    /**
     * Holds the same three fields as keyInputs; getFirstInputWithError searches it in this order.
     */
    var errorableViews: MutableList<View> = mutableListOf()

    // data
    lateinit var value: PassPersonData

    // callbacks
    var onInput: (PersonNameInput) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pass_person_input_info, this, true)
        inputsContainer = findViewById(R.id.containerInputsVG)
        firstNameView = findViewById(R.id.firstNameKeyInputColumnView)
        secondNameView = findViewById(R.id.secondNameKeyInputColumnView)
        lastNameView = findViewById(R.id.lastNameKeyInputColumnView)
        savingCheckBox = findViewById(R.id.savingCheckBox)
        keyInputs.addAll(
            listOf(firstNameView, secondNameView, lastNameView)
        )
        errorableViews.addAll(
            listOf(firstNameView, secondNameView, lastNameView)
        )
    }

    fun bind(data: PassPersonData) {
        val require = data.require
        val hint = data.hint
        // This must be stored before setupInput below, which reads this.value.theme; value is
        // lateinit, so reading it before the first bind throws.
        value = data

        // Detaches the fields and the checkbox, so only the fields kept from orders come back.
        inputsContainer.removeAllViews()

        (data.orders as MutableList<OrderItem>)
            .also { items ->
                val needSort = items.size > 1
                // Sorting changes data.orders in place, so the list passed in must allow that.
                // Example: second at 2, first at -1 and last at 0 sort to first, last, second. The
                // filter then drops first, so last is shown with 8dp and second below it with
                // 24dp.
                if (needSort) {
                    items.sortWith(FieldComparator)
                }
            }
            // A field the content does not hold (position -1) is not shown.
            .filter { it.value >= 0 }
            .forEachIndexed { index, item ->
                val view = when (item.type) {
                    "first" -> firstNameView
                    "second" -> secondNameView
                    "last" -> lastNameView
                    else -> null
                }
                // Types other than first, second and last add no view. A field left out of orders
                // or absent from the content is not shown but is still set up below.
                view?.apply {
                    // Each type may appear only once among the kept orders, since adding a view
                    // that already has a parent throws.
                    inputsContainer.addView(this)
                    setMarginsDp(
                        t = when (index > 0) {
                            // The first shown field gets an 8dp top margin and each later field
                            // gets 24dp.
                            true -> MARGIN_TOP_ABOVE_DP
                            else -> MARGIN_TOP_BELOW_DP
                        }
                    )
                }
            }

        // The checkbox is always added back after the name fields, even when there is no saving
        // option and it stays gone.
        inputsContainer.addView(savingCheckBox)

        // The data's hint becomes the label unless it is null or empty, in which case the default
        // label is used.
        setupInput(
            keyInput = firstNameView,
            value = data.first,
            key = hint.firstName.takeIf { !it.isNullOrEmpty() } ?: PersonNameLabels.firstNameLabel,
            required = require.firstName,
            callback = { v ->
                input
                    .copy(firstName = v)
                    .let(onInput)
            }
        )

        setupInput(
            keyInput = secondNameView,
            value = data.second,
            key = hint.secondName.takeIf { !it.isNullOrEmpty() } ?: PersonNameLabels.secondNameLabel,
            required = require.secondName,
            callback = { v ->
                input
                    .copy(secondName = v)
                    .let(onInput)
            }
        )

        setupInput(
            keyInput = lastNameView,
            value = data.last,
            key = hint.lastName.takeIf { !it.isNullOrEmpty() } ?: PersonNameLabels.lastNameLabel,
            required = require.lastName,
            callback = { v ->
                input
                    .copy(lastName = v)
                    .let(onInput)
            }
        )

        val saving = data.saving
        // Set to gone first, so a checkbox shown by an earlier bind stays hidden when this data
        // has no saving option.
        savingCheckBox.visibility = View.GONE
        if (saving != null) {
            savingCheckBox.setVisibilityGoneAnimatedDefault(true, false)
            savingCheckBox.setTextHtml(
                text = saving.text
            )
            savingCheckBox.isChecked = saving.value
        }

        applyTheme(data.theme)
    }

    fun setupInput(
        keyInput: KeyInputColumnView,
        value: String,
        key: String,
        required: Boolean,
        callback: (String) -> Unit
    ) {
        keyInput.setKeyAndValue(
            value = value,
            key = key
        )
        keyInput.input.setTextListener {
            callback(it)
        }
        // Adds a 255-character cap on top of any filters the input already has.
        keyInput.input.filters = keyInput.input.filters + InputFilter.LengthFilter(MAX_INPUT_LENGTH)
        keyInput.input.setSingleLine(true)
        // Takes the theme from value, so this works only after bind has stored the data.
        keyInput.key.setRequiredLabel(
            isRequired = required,
            theme = this.value.theme
        )
    }

    fun getFirst(): String = firstNameView.value

    fun getLast(): String = lastNameView.value

    fun getSecond(): String = secondNameView.value

    /**
     * True when any of the three name fields is showing an error.
     */
    override fun isExpanded(): Boolean
        = keyInputs.any { input ->
            input.isErrorShown
        }

    /**
     * Returns the first field that is visible and reports itself expanded, searched in first,
     * second, last order rather than display order; null when none does.
     */
    fun getFirstInputWithError(): View? {
        return errorableViews.firstOrNull { item ->
            item.visibility == View.VISIBLE && item is Expandable && item.isExpanded
        }
    }

    /**
     * Themes each name field and gives its hint the theme's secondary text color. The checkbox
     * gets a themed tint and uses the same secondary color for its text.
     */
    fun applyTheme(theme: Theme) {
        keyInputs.forEach { view ->
            view.applyTheme(theme)
            view
                .input
                .setHintTextColor(
                    theme.getSecondaryTextColor(view.context)
                )
        }

        savingCheckBox.run {
            tintCheckBox(
                theme = theme
            )
            setTextColor(
                theme.getSecondaryTextColor(context)
            )
        }
    }

    companion object {
        private const val MAX_INPUT_LENGTH = 255

        private const val MARGIN_TOP_BELOW_DP = 8

        private const val MARGIN_TOP_ABOVE_DP = 24

        /**
         * Sorts by the fields' positions in the form's content; equal positions sort first,
         * second, last, then any other type. sortWith is stable, so equal ranks keep their order.
         */
        private val FieldComparator = Comparator<OrderItem> { item1, item2 ->
            val value1 = when (item1.type) {
                "first" -> 1
                "second" -> 2
                "last" -> 3
                else -> 4
            }
            val value2 = when (item2.type) {
                "first" -> 1
                "second" -> 2
                "last" -> 3
                else -> 4
            }
            // Positions decide first and the type rank only breaks ties, so first at 1 sorts
            // before second at 1 but after last at 0.
            if (item1.value != item2.value) item1.value - item2.value else value1 - value2
        }
    }
}
