/*
 * Renders one meter history row. bind copies the period, value, flow and fix-date strings from a
 * MeterHistoryPeriod into their cells and gives all cells the theme's primary text color. Then the
 * first text style, if there is one, overrides the size and color of the period cell. viewsByKey
 * maps style keys to cells, and only "period" is registered.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import app.ui.helpers.clearCompoundDrawables
import app.ui.helpers.setCompoundDrawablesIntrinsic
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import pass.ui.MeterHistoryPeriod
import pass.ui.PeriodTextStyle

class MeterHistoryRowView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val period: TextView
    private val value: TextView
    private val flow: TextView
    private val fixDate: TextView
    private val viewsByKey: MutableMap<String, TextView> = mutableMapOf()

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_meter_history_row, this, true)

        view.findViewById<ViewGroup>(R.id.containerRowVG)
        period = view.findViewById(R.id.periodTV)
        value = view.findViewById(R.id.valueTV)
        flow = view.findViewById(R.id.flowTV)
        fixDate = view.findViewById(R.id.fixDateTV)

        viewsByKey["period"] = period
    }

    fun bind(stat: MeterHistoryPeriod) {
        val styles = stat.textStyles

        period.text = stat.period
        value.text = stat.value
        fixDate.text = stat.fixDate

        flow.text = stat.flow
        // Drawables are cleared before the reset icon is added, so a reused row bound to a period
        // without a reset does not keep an earlier icon.
        flow.clearCompoundDrawables()
        if (stat.isReset) {
            flow.setCompoundDrawablesIntrinsic(R.drawable.ic_refresh)
        }

        val primaryTextColor = stat.theme.primaryTextColor(context)
        listOf(period, value, flow, fixDate).forEach { view ->
            view.setTextColor(primaryTextColor)
        }

        // The loop ignores its element and applies styles.firstOrNull() each time, so any
        // non-empty list gives the period cell the first style's pixel size and color. An empty
        // list leaves the primary color set above.
        styles.forEach { _ ->
            viewsByKey["period"]?.let { view ->
                (styles.firstOrNull() as PeriodTextStyle?)?.let { style ->
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(style.sizeResId))
                    view.setTextColor(context.getColor(style.colorResId))
                }
            }
        }

        // Flow visibility is set last, after its text and icon are already in place.
        flow.setVisibilityGoneAnimatedDefault(stat.isVisibleFlow, false)
    }
}
