/*
 * Shows a vertical list of mixed item types in a RecyclerView inflated from its own layout, backed
 * by one MultiTypeAdapter2 created with the view. setContent swaps the adapter's contents in
 * place, then dispatches a computed diff so only changed rows update.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import androidx.recyclerview.widget.DiffUtil as DiffCalculator
import pass.ui.DiffCallback
import pass.ui.MultiTypeAdapter2

class RealEstateColumnView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val adapter: MultiTypeAdapter2 = MultiTypeAdapter2(2)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_real_estate_column, this, true)
        findViewById<RecyclerView>(R.id.listRV).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RealEstateColumnView.adapter
        }
    }

    fun setContent(content: List<Any>, clickHandler: ((Any) -> Unit)?) {
        // A null handler is stored as is, replacing any earlier one.
        adapter.handler = clickHandler
        // The old items are copied first because newList below is the adapter's own values list,
        // cleared and refilled in place. Without the copy, the diff would compare that list with
        // itself and find no changes.
        val oldList = ArrayList<Any?>().apply { addAll(adapter.values) }
        val newList = adapter.values
            .apply {
                clear()
                addAll(content)
            }
        DiffCalculator.calculateDiff(DiffCallback(oldList, newList, 4)).dispatchUpdatesTo(adapter)
    }
}
