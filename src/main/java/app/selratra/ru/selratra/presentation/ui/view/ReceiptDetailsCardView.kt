/*
 * Inflates a receipt details card with a title area, a key and value text pair, and a vertical
 * RecyclerView. It exposes the title container, both text views and the list's adapter as public
 * properties, so callers set the text and supply list items through dictionaryAdapter.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import pass.ui.MultiTypeAdapter

class ReceiptDetailsCardView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val titleContainer: ViewGroup
    val keyView: TextView
    val valueView: TextView

    /**
     * Built with this view passed in. It is created at construction, before init attaches it to
     * the RecyclerView.
     */
    val dictionaryAdapter: MultiTypeAdapter = MultiTypeAdapter(this)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_receipt_details_card, this, true)
        titleContainer = findViewById(R.id.containerTitleVG)
        keyView = findViewById(R.id.keyTV)
        valueView = findViewById(R.id.valueTV)

        // A vertical linear layout manager is set before the adapter, so the list is laid out as a
        // single column.
        val recycler = findViewById<RecyclerView>(R.id.dictionaryListRV)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = dictionaryAdapter
    }
}
