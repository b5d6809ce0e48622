/*
 * Hosts a vertical list of receipt entries. The constructor inflates the card layout, finds its
 * RecyclerView, and connects a linear layout manager and the public MultiTypeAdapter, which
 * callers fill. onClick and onClickAction default to no-ops, so the view works before callers
 * assign them.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import pass.ui.MultiTypeAdapter

class ReceiptsColumnCardView : LinearLayout {
    var onClick: (Any?) -> Unit = {}
    var onClickAction: (Any?, Any?) -> Unit = { _, _ -> }

    /**
     * The property initializer runs before the constructor body, so the adapter exists when it is
     * attached to the list.
     */
    val adapter = MultiTypeAdapter(this)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.view_receipt_column_card, this, true)

        val recyclerView: RecyclerView = findViewById(R.id.listRV)
        recyclerView.layoutManager = LinearLayoutManager(this.context)
        recyclerView.adapter = adapter
    }
}
