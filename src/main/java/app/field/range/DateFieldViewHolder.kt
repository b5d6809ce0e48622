/*
 * Binds a date form field: an input masked to dd.mm.yyyy, a pick button and a description line.
 * The field keeps a selected Calendar bounded by minDate and maxDate. applyTypedDate turns eight
 * typed digits into that Calendar, clamping each part, and clampSelectedDate keeps a whole date
 * inside the bounds. The field's lock flag decides in bindLabel whether the controls accept input.
 */
package app.field.range

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.formview.FieldAdapter
import app.formview.FieldViewHolder
import app.selratra.ru.selratra.R
import app.meters.consumption.FormCallbacks
import app.requests.ui.TaskDispatcher
import app.ui.helpers.tintEditTextCursorAndHighlight
import com.google.android.gms.internal.measurement.z3
import views.ViewUtils
import clicks.NotificationStatusAction as ClickDispatchListener
import slots.MaskChars as MaskTokens
import masks.MaskPattern as MaskedInput
import watchers.MaskFormatWatcher as MaskWatcher
import themes.Theme
import java.util.Calendar

class DateFieldViewHolder(adapter: FieldAdapter, parent: ViewGroup) :
    FieldViewHolder(adapter, LayoutInflater.from(parent.context).inflate(R.layout.item_field_date, parent, false)) {

    val pickButton: ImageView = itemView.findViewById(R.id.pickIV)
    val input: EditText = itemView.findViewById(R.id.inputET)
    val description: TextView = itemView.findViewById(R.id.descriptionTV)

    val separator = '.'

    /**
     * Starts at the current moment. applyTypedDate changes it in place rather than replacing it.
     */
    var selectedDate: Calendar = Calendar.getInstance().clone() as Calendar

    /**
     * With these settings minDate is 1 January 1900, at the current time of day.
     */
    var minDate = (Calendar.getInstance().clone() as Calendar).apply { set(Calendar.YEAR, 1900); set(Calendar.DAY_OF_YEAR, 1) }
    /**
     * With these settings maxDate is 31 December 2100, at the current time of day.
     */
    var maxDate = (Calendar.getInstance().clone() as Calendar).apply { set(Calendar.YEAR, 2100); set(Calendar.MONTH, 11); set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }
    /**
     * The year bounds are read once, at construction. Assigning minDate or maxDate later does not
     * move minYear or maxYear.
     */
    var minYear = minDate[Calendar.YEAR]
    var maxYear = maxDate[Calendar.YEAR]


    /**
     * Replaces selectedDate with a copy of the bound rather than the bound itself. Without the
     * copy, the in-place edits in applyTypedDate would also change minDate or maxDate.
     */
    fun clampSelectedDate() {
        if (selectedDate.before(minDate)) {
            selectedDate = minDate.clone() as Calendar
        } else if (selectedDate.after(maxDate)) {
            selectedDate = maxDate.clone() as Calendar
        }
    }

    // Reads ddMMyyyy digits and clamps month, year and day into the allowed range
    fun applyTypedDate(text: String) {
        // The text needs at least eight characters, with digits in those positions. Otherwise
        // substring or toInt throws.
        var day = text.substring(0, 2).toInt()
        var month = text.substring(2, 4).toInt()
        var year = text.substring(4, 8).toInt()
        // Months are clamped against the bounds' months whatever the year. With the default bounds
        // the range is 1 to 12.
        val minMonth = minDate[Calendar.MONTH] + 1
        val maxMonth = maxDate[Calendar.MONTH] + 1
        month = when {
            month < minMonth -> minMonth
            month > maxMonth -> maxMonth
            else -> month
        }
        // The day is reset to 1 before the month and year change, so an old day such as 31 cannot
        // roll a shorter month forward into the next one.
        selectedDate[Calendar.DAY_OF_MONTH] = 1
        selectedDate[Calendar.MONTH] = month - 1
        year = when {
            year < minYear -> minYear
            year > maxYear -> maxYear
            else -> year
        }
        selectedDate[Calendar.YEAR] = year
        // The length of the chosen month and year fixes the upper day limit. For example,
        // "31022023" gives 28 February 2023, and "00132150" gives 1 December 2100.
        val days = selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH)
        day = when {
            day > days -> days
            day < 1 -> 1
            else -> day
        }
        selectedDate[Calendar.DAY_OF_MONTH] = day
    }

    init {
        // Each underscore becomes a wildcard slot and every other character a literal. This gives
        // two day digits, a dot, two month digits, a dot and four year digits.
        val maskedInput = MaskedInput.create(*"__.__.____".map { if (it == '_') MaskTokens.wildcard() else MaskTokens.literal(it) }.toTypedArray()).apply {
            onChange = TaskDispatcher(18, this@DateFieldViewHolder)
        }
        MaskWatcher(maskedInput).apply { install(input) }
        ViewUtils.setInputCallback(input, FormCallbacks(8, this))
    }

    override fun bindValue(value: String) {
        input.setText(value)
    }

    override fun bindLabel(position: Int?) {
        super.bindLabel(position)

        // Phone-class input brings up a digit keypad, which suits the all-digit mask.
        input.inputType = InputType.TYPE_CLASS_PHONE
        input.hint = input.context.getString(R.string.field_hint_date_mask)

        // A locked field disables the input and the pick button and hides the description.
        val enabled = !getField().lock
        input.isEnabled = enabled
        z3.I(input, enabled)

        description.visibility = if (getField().lock) View.GONE else View.VISIBLE
        description.text = getField().placeholder
        pickButton.isEnabled = !getField().lock

        pickButton.setOnClickListener(ClickDispatchListener(9, this))
    }


    /**
     * The hint colour serves both the input's hint and the description text.
     */
    override fun applyTheme(theme: Theme) {
        val context = itemView.context
        val textColor = theme.textColor(context)
        val hintColor = theme.secondaryTextColor(context)
        input.setTextColor(textColor)
        input.setHintTextColor(hintColor)

        input.tintEditTextCursorAndHighlight(getFormUseCase().visibilityPolicy)

        description.setTextColor(hintColor)
    }
}
