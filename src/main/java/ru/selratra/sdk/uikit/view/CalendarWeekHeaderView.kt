/*
 * Inflates a seven-column week header and exposes its labels for callers to fill in.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class CalendarWeekHeaderView(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    /**
     * Indexes 0 to 6 follow header1TV to header7TV in that order. The view sets no text itself, so
     * which weekday each label shows is up to the caller.
     */
    val weekDays: ArrayList<TextView> = ArrayList()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_calendar_week_header, this, true)

        weekDays.addAll(arrayListOf(
                findViewById(R.id.header1TV),
                findViewById(R.id.header2TV),
                findViewById(R.id.header3TV),
                findViewById(R.id.header4TV),
                findViewById(R.id.header5TV),
                findViewById(R.id.header6TV),
                findViewById(R.id.header7TV)
        ))
    }
}
