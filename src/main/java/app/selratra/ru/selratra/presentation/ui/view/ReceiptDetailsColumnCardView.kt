/*
 * Inflates a card that holds a vertical RecyclerView and attaches a PassDetailsAdapter created
 * with the view. The adapter is private and kept for the view's lifetime.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import pass.ui.PassDetailsAdapter

class ReceiptDetailsColumnCardView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private val detailsAdapter = PassDetailsAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_receipt_details_column_card, this, true)
        findViewById<RecyclerView>(R.id.detailsListRV).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = detailsAdapter
        }
    }
}
