/*
 * Inflates a receipt card and exposes its title, status, key-value list, warning block and action
 * block as public properties for a caller to fill. It also keeps the status text's original colors
 * so a caller can restore them after recoloring.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class ReceiptCardView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val infoContainer: ViewGroup
    val titleView: TextView
    val statusView: TextView
    /**
     * Captured right after inflation, before any caller recolors statusView, so the layout's
     * original status color state list stays available for resetting.
     */
    val defaultStatusColors: ColorStateList
    val keyValueView: ReceiptColumnKeyValueView
    val warningView: WarningInfoColumnView
    val actionView: ActionColumnView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_receipt_card, this, true)
        infoContainer = findViewById(R.id.containerCardVG)
        titleView = findViewById(R.id.titleTV)
        statusView = findViewById(R.id.statusTV)
        defaultStatusColors = statusView.textColors

        keyValueView = findViewById(R.id.receiptColumnKeyValueView)
        warningView = findViewById(R.id.warningInfoColumnView)
        actionView = findViewById(R.id.actionColumnView)
    }

}
