package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.ui.helpers.dpToPx
import app.ui.helpers.setMargins
import app.ui.helpers.setTextOrHide
import themes.Theme
import pass.ui.ServiceRow

/**
 * Card for one invoice row. Children come from view_payment_invoice, inflated into this layout, so
 * every lookup below must follow the inflate call.
 */
class PaymentInvoiceView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {

    private val cardContainer: ViewGroup
    private val infoContainer: ViewGroup
    private val titleView: TextView
    private val costView: TextView
    private val actionView: TextView
    private val statusView: TextView
    private val defaultStatusColors: ColorStateList

    init {
        LayoutInflater.from(context).inflate(R.layout.view_payment_invoice, this, true)
        cardContainer = findViewById(R.id.containerCardVG)
        infoContainer = findViewById(R.id.containerInvoiceBaseInfoVG)
        titleView = findViewById(R.id.titleTV)
        costView = findViewById(R.id.costTV)
        actionView = findViewById(R.id.actionTV)
        statusView = findViewById(R.id.statusTV)
        defaultStatusColors = statusView.textColors
    }

    /**
     * Each call rebinds text, listener, margins and theme colors, so a recycled view takes the new
     * row's values. Status color falls back to the layout default, covered below.
     */
    fun bind(serviceRow: ServiceRow, clickListener: (ServiceRow) -> Unit) {
        titleView.setTextOrHide(serviceRow.title)
        costView.setTextOrHide(serviceRow.cost)
        actionView.setTextOrHide(serviceRow.action)

        val isStatusVisible = serviceRow.status != null
        statusView.setTextOrHide(serviceRow.status?.value)
        // Example: 14f is treated as 14 sp and converted to pixels with the app's display metrics,
        // giving 28 px when scaledDensity is 2.0.
        val statusTextSize = if (isStatusVisible) 14f else 12f
        // Size is resolved against the application's display metrics, then applied in pixels
        statusView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                statusTextSize,
                BaseApp.appContext().resources.displayMetrics
            )
        )
        // Only "paid", "unpaid" and "partial" map to a theme color. Any other code, or no status,
        // resets the status text color to the layout's default.
        when (serviceRow.status?.code) {
            "paid" -> serviceRow.theme.paidColor(statusView.context)
            "unpaid" -> serviceRow.theme.unpaidColor(statusView.context)
            "partial" -> serviceRow.theme.partialColor(statusView.context)
            else -> null
        }?.let {
            statusView.setTextColor(it)
        } ?: statusView.setTextColor(defaultStatusColors)

        // The listener captures the row bound in this call, and the next bind replaces it.
        actionView.setOnClickListener { clickListener(serviceRow) }
        // 4 dp converted to pixels, for example 8 px at density 2.0.
        val verticalMargin = dpToPx(4)
        infoContainer.setMargins(top = verticalMargin, bottom = verticalMargin)
        // Runs last, so title, cost and action colors always come from this row's theme.
        applyTheme(serviceRow.theme)
    }

    /**
     * Sets only title, cost and action colors. Status color is set by bind.
     */
    fun applyTheme(theme: Theme) {
        val statusColor = theme.secondaryTextColor(context)
        val titleColor = theme.primaryTextColor(context)
        val actionColor = theme.actionColor(context)
        titleView.setTextColor(titleColor)
        costView.setTextColor(statusColor)
        actionView.setTextColor(actionColor)
    }
}
