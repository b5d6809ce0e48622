/*
 * Inflates the init divider layout and keeps references to its divider and title views; nothing
 * here changes them, so what shows is what the layout defines.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class MeterHistoryInitDividerView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {
    private val divider: View
    private val title: TextView
    init {
        LayoutInflater.from(context).inflate(R.layout.view_meter_history_init_divider, this, true)
        divider = findViewById(R.id.dividerView)
        title = findViewById(R.id.titleTV)
    }
}
