/*
 * Inflates a calendar header with month and year labels and left and right arrows, and forwards
 * their clicks to callbacks that callers can replace. Month and year clicks reach onMonth and
 * onYear only while hasActionByMonth and hasActionByYear are true, and each click reads the flag
 * at that moment. applyTheme colors the labels and arrows from the theme and adds a down chevron
 * to each label whose flag is set. month, year and yearAsInt read back whatever text the labels
 * show at the time of the call.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import app.ui.helpers.clearCompoundDrawables
import app.ui.helpers.setCompoundDrawablesIntrinsic
import app.ui.helpers.tintImage
import themes.DarkTheme
import themes.Theme

class CalendarTopBarView(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    /**
     * All four callbacks default to no-ops, so a click before a callback is assigned does nothing.
     */
    var onLeft: () -> Unit = {}
    var onRight: () -> Unit = {}
    var onMonth: () -> Unit = {}
    var onYear: () -> Unit = {}

    private val monthText: TextView
    private val yearText: TextView
    private val arrowLeft: ImageView
    private val arrowRight: ImageView

    /**
     * applyTheme reads these flags for the chevrons, so set them before calling it. Changing them
     * later has no effect on the chevrons until applyTheme runs again.
     */
    var hasActionByMonth = false
    var hasActionByYear = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_calendar_top_bar, this, true)
        monthText = findViewById(R.id.monthTV)
        yearText = findViewById(R.id.yearTV)
        arrowLeft = findViewById(R.id.arrowLeftIV)
        arrowRight = findViewById(R.id.arrowRightIV)
        arrowLeft.setOnClickListener { onLeft() }
        arrowRight.setOnClickListener { onRight() }
        // The flag is read inside the listener, so changing it takes effect for the next click
        // without calling applyTheme again.
        monthText.setOnClickListener { if (hasActionByMonth) onMonth() }
        yearText.setOnClickListener { if (hasActionByYear) onYear() }
    }

    fun applyTheme(theme: Theme) {
        val contentColor = theme.calendarTitleColor(context)
        monthText.setTextColor(contentColor)
        yearText.setTextColor(contentColor)

        // Only DarkTheme gets the dark resource; every other theme falls to the light one.
        val colorRes = when (theme) {
            is DarkTheme -> R.color.colorDesignSystemTextPrimaryDark
            else -> R.color.colorDesignSystemTextPrimary
        }
        arrowLeft.tintImage(colorRes)
        arrowRight.tintImage(colorRes)

        val drawableChevroneDown = when (theme) {
            is DarkTheme -> R.drawable.ic_calendar_chevron_down_dark
            else -> R.drawable.ic_calendar_chevron_down
        }

        // The drawables are cleared first, so a later applyTheme call with a flag now false
        // removes a chevron added earlier.
        monthText.clearCompoundDrawables()
        if (hasActionByMonth) {
            monthText.setCompoundDrawablesIntrinsic(
                    0,
                    drawableChevroneDown
            )
        }

        yearText.clearCompoundDrawables()
        if (hasActionByYear) {
            yearText.setCompoundDrawablesIntrinsic(
                    0,
                    drawableChevroneDown
            )
        }
    }

    val month: String
        get() = monthText.text.toString()

    val year: String
        get() = yearText.text.toString()

    /**
     * The label text is parsed as is: "2024" gives 2024, while an empty label or " 2024" gives
     * null.
     */
    val yearAsInt: Int?
        get() = yearText.text.toString().toIntOrNull()
}
