/*
 * Inflates the history table layout and keeps its period label and rows RecyclerView; no adapter,
 * layout manager or text is set in this class.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R

class MeterHistoryTableView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val period: TextView
    private val rowsList: RecyclerView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_meter_history_table, this, true)
        period = findViewById(R.id.periodTV)
        rowsList = findViewById(R.id.rowsListRV)
    }
}
