/*
 * Shows a vertical list of messages: the layout is inflated, its RecyclerView gets a linear layout
 * manager and this view's MultiTypeAdapter, and setItems later replaces the adapter's contents.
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

class WarningInfoColumnView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {

    /**
     * Адаптер списка сообщений.
     */
    val adapter: MultiTypeAdapter = MultiTypeAdapter()

    init {
        LayoutInflater.from(context).inflate(
            R.layout.view_messages,
            this,
            true
        )

        val listRV: RecyclerView = findViewById(R.id.listRV)
        listRV.layoutManager = LinearLayoutManager(context)
        listRV.adapter = adapter
    }

    /**
     * Установка списка сообщений.
     *
     * @param items Список сообщений.
     * @param errorResponse Обработчик, передаваемый адаптеру.
     */
    fun setItems(
        items: ArrayList<Any>,
        errorResponse: () -> Unit
    ) = with(adapter) {
        // The handler is stored on the adapter, then its list is cleared and refilled in place, so
        // an empty input empties the list; notifyDataSetChanged then redraws every row.
        owner = errorResponse
        this.items.run {
            clear()
            addAll(items)
        }
        notifyDataSetChanged()
    }
}
