/*
 * Header row for a counters table: inflates view_counters_table_header and exposes the row
 * container and its period, value, flow and fix-date text views, so callers can set labels and
 * colours.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class CountersTableHeaderView : LinearLayout {
    val headerRowView: ViewGroup
    val periodTextView: TextView
    val valueTextView: TextView
    val flowTextView: TextView
    val fixDateTextView: TextView
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_counters_table_header, this, true)
        headerRowView = findViewById(R.id.counterHeaderRowVG)
        periodTextView = findViewById(R.id.periodTextView)
        valueTextView = findViewById(R.id.valueTextView)
        flowTextView = findViewById(R.id.flowTextView)
        fixDateTextView = findViewById(R.id.fixDateTextView)
    }

    /**
     * Colours only the inner header row, not this LinearLayout itself, so any area of this view
     * outside that row keeps its own background.
     */
    fun setBackgroundColorCustom(color: Int) {
        headerRowView.setBackgroundColor(color)
    }

}
