/*
 * A date field that takes dd.MM.yyyy input, with a calendar button beside it. An input mask is
 * installed on the field, and every change passes the mask slots to `fillFromInput`. That reads
 * the digits, clamps day, month and year into `current` within minCalendar..maxCalendar, and
 * writes the corrected date back into the slots. The Done key reports `current.time` through
 * `onInputDate`, and the icon calls `onClickCalendar`.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.support.v4.media.session.u
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import app.selratra.ru.selratra.R
import app.ui.list2.Expandable
import app.ui.helpers.setOnDoneListener
import app.ui.helpers.setVisibleAnimated
import masks.ArgsOwner
import masks.MaskPattern
import ru.selratra.sdk.uikit.view.KeyInputColumnView
import slots.MaskChar
import slots.MaskChars
import themes.Theme
import watchers.MaskFormatWatcher
import java.util.Calendar
import java.util.Date

class KeyInputColumnDateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs), Expandable {

    val keyInputColumnView: KeyInputColumnView
    private val maskFormatWatcher: MaskFormatWatcher

    val actionView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_key_input_column_date, this, true)

        keyInputColumnView = findViewById(R.id.keyInputColumnView)

        val maskPatternString = "__.__.____"
        // Each '_' becomes a wildcard slot and every other character a literal. That gives 10
        // slots: 8 digit positions and two '.' literals.
        val chars: Array<MaskChar> = Array(maskPatternString.length) { i ->
            when (val char = maskPatternString[i]) {
                '_' -> MaskChars.wildcard()
                else -> MaskChars.literal(char)
            }
        }
        val pattern = MaskPattern.create(*chars)
        pattern.onChange = { slots -> fillFromInput(this, slots) }

        maskFormatWatcher = MaskFormatWatcher(pattern)
        val editText = keyInputColumnView.input
        maskFormatWatcher.install(editText)
        editText.u()
        // Reports whatever `current` holds at that moment: the last date `fillFromInput`
        // corrected, or the construction time if none was parsed.
        editText.setOnDoneListener { onInputDate(current.time) }



        actionView = findViewById(R.id.openCalendarIV)
        actionView.setOnClickListener {
            onClickCalendar.invoke()
        }
    }

    var onInputDate: (Date) -> Unit = { }

    var minDate: Date? = null
    var onClickCalendar: () -> Unit = {}

    private val separator = '.'
    var current: Calendar = getCloneCalendar()
        private set

    /**
     * By default the range runs from 1 January 1900 to 31 December 2100. `fillFromInput` rebuilds
     * both ends on every change.
     */
    var minCalendar: Calendar = getDefaultMinDate()
    var maxCalendar: Calendar = getDefaultMaxDate()

    /**
     * These are copies, not live values. `fillFromInput` refreshes them each time it resets the
     * calendars.
     */
    var minYear = minCalendar.get(Calendar.YEAR)
    var maxYear = maxCalendar.get(Calendar.YEAR)

    private fun getCloneCalendar(): Calendar {
        return Calendar.getInstance().clone() as Calendar
    }

    private fun getDefaultMinDate(): Calendar {
        return getCloneCalendar().apply {
            set(Calendar.YEAR, 1900)
            set(Calendar.DAY_OF_YEAR, 1)
            // When `minDate` is set, it replaces the 1900 date entirely.
            minDate?.let { time = it }
        }
    }

    private fun getDefaultMaxDate(): Calendar {
        return getCloneCalendar().apply {
            set(Calendar.YEAR, 2100)
            set(Calendar.MONTH, 11)
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        }
    }

    private fun defaultMinDateForInput(): Calendar {
        return getDefaultMinDate()
    }

    private fun getMaxDate(): Calendar {
        return getDefaultMaxDate()
    }

    /**
     * True while the input shows an error.
     */
    override fun isExpanded(): Boolean
        = keyInputColumnView.isErrorShown

    companion object {
        @JvmStatic
        fun fillFromInput(view: KeyInputColumnDateView, slots: ArgsOwner?) {
            try {
                val filteredInput = ArrayList<Any>()
                // A null `slots` throws here, which the catch below absorbs. Only slots holding a
                // digit are kept, so the '.' literals and empty wildcards drop out.
                for (maskChar in slots!!) {
                    if ((maskChar as MaskChar).value.let { it?.isDigit() == true }) {
                        filteredInput.add(maskChar)
                    }
                }

                // For example, typed "31.02.2023" gives "31022023".
                val rawInput: String = filteredInput.joinToString("") { (it as MaskChar).value.toString() }

                val minDate = view.defaultMinDateForInput()
                val separator = view.separator
                view.minCalendar = minDate
                view.maxCalendar = view.getMaxDate()
                view.minYear = view.minCalendar.get(Calendar.YEAR)
                view.maxYear = view.maxCalendar.get(Calendar.YEAR)
                // The range is reset before parsing, so a new `minDate` applies to this input.
                // Fewer than 8 digits makes `applyInputText` throw, and the slots are left as
                // typed.
                view.applyInputText(rawInput)
                view.clampToRange()

                // For years from 1900 to 2100 this gives 10 characters, one for each slot. For
                // example, "28.02.2023".
                val text = String.format("%02d$separator%02d$separator%02d",
                    view.current.get(Calendar.DAY_OF_MONTH),
                    view.current.get(Calendar.MONTH) + 1,
                    view.current.get(Calendar.YEAR)
                )


                // Each slot gets the character at the same index of the corrected text.
                slots.forEachIndexed { index, obj ->
                    (obj as MaskChar).setAt(0, text[index], false)
                }
            } catch (e: Exception) {
                // Input that isn't a complete date is ignored.
            }
        }
    }


    /**
     * Bounds are cloned, so later edits to `current` never move minCalendar or maxCalendar.
     */
    fun clampToRange() {
        if (current.before(minCalendar)) {
            current = minCalendar.clone() as Calendar
        } else if (current.after(maxCalendar)) {
            current = maxCalendar.clone() as Calendar
        }
    }

    fun showActionView() {
        actionView.setVisibleAnimated(true, true)
    }

    /**
     * Reads a digit string as day, month and year. For example, "31022023" gives day 31, month 2
     * and year 2023.
     */
    fun applyInputText(s1: String) {
        val s2 = s1.substring(0, 2).toInt()
        val s3 = s1.substring(2, 4).toInt()
        val s4 = s1.substring(4, 8).toInt()

        val positionMonth = 1
        val maxMonth = 12

        // The month is held to 1..12, so "00132023" gives month 12 and day 1.
        val validMonth = when {
            s3 < positionMonth -> positionMonth
            s3 > maxMonth -> maxMonth
            else -> s3
        }

        // The day is set to 1 before the month changes. Otherwise a day such as 31 would spill
        // into the following month.
        current.set(Calendar.DAY_OF_MONTH, 1)
        current.set(Calendar.MONTH, validMonth - 1)

        val validYear = when {
            s4 < minYear -> minYear
            s4 > maxYear -> maxYear
            else -> s4
        }

        current.set(Calendar.YEAR, validYear)

        // The maximum day is taken after the year is set, so leap years count: 29.02.2024 stays
        // 29, while 31.02.2023 becomes 28.
        val maxDay = current.getActualMaximum(Calendar.DAY_OF_MONTH)
        val validDay = when {
            s2 > maxDay -> maxDay
            s2 < 1 -> 1
            else -> s2
        }

        current.set(Calendar.DAY_OF_MONTH, validDay)
    }



    fun applyTheme(theme: Theme) {
        keyInputColumnView.applyTheme(theme);
    }


}
