/*
 * Inflates the invoice card layout into this LinearLayout and looks up the card container and its
 * title, status, cost and action text views once in init.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class PaymentInvoiceCardView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * All five views are private and assigned only in init, and nothing in this class writes to
     * them after inflation.
     */
    private val cardContainer: ViewGroup
    private val titleView: TextView
    private val statusView: TextView
    private val costView: TextView
    private val actionView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_payment_invoice_card, this, true)
        cardContainer = findViewById(R.id.containerCardVG)
        titleView = findViewById(R.id.titleTV)
        statusView = findViewById(R.id.statusTV)
        costView = findViewById(R.id.costTV)
        actionView = findViewById(R.id.actionTV)
    }
}
