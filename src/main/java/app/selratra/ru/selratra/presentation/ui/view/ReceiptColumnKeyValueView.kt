/*
 * Shows receipt key-value rows in a vertical RecyclerView inflated from its layout, through a
 * MultiTypeAdapter2 created with the view. setItems replaces the whole list and redraws it.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import pass.ui.MultiTypeAdapter2

class ReceiptColumnKeyValueView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val adapter = MultiTypeAdapter2(3)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_receipt_column_key_value, this, true)
        findViewById<RecyclerView>(R.id.listRV).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ReceiptColumnKeyValueView.adapter
        }
    }

    /**
     * Clears and refills the adapter's values list in place, then redraws every row with
     * notifyDataSetChanged instead of a diff. The handler is set first, so rows bound during that
     * refresh see the new one.
     */
    fun setItems(items: ArrayList<Any>, clickHandler: (Any) -> Unit) {
        adapter.handler = clickHandler
        val currentList = adapter.values
        currentList.clear()
        currentList.addAll(items)
        adapter.notifyDataSetChanged()
    }
}
