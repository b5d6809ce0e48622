/*
 * Builds a meter history block from one layout: two MeterHistoryRowView rows, a
 * MeterHistoryTableView and a MeterHistoryInitDividerView, each looked up by id. The typed fields
 * require the layout to declare those exact view classes under these ids.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.selratra.ru.selratra.R

class MeterHistoryValueView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val meterRow: MeterHistoryRowView
    private val initRow: MeterHistoryRowView
    private val table: MeterHistoryTableView
    private val initDivider: MeterHistoryInitDividerView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_meter_history_value, this, true)
        meterRow = findViewById(R.id.valueMeterHistoryRow)
        initRow = findViewById(R.id.valueInitMeterHistoryRow)
        table = findViewById(R.id.valueMeterHistoryTable)
        initDivider = findViewById(R.id.dividerMeterHistoryInitDivider)
    }
}
