/*
 * Shows a vertical list of key-value rows through a MeterHistoryAdapter. setItems installs a fresh
 * adapter and layout manager over a copy of the given list, and applyTheme pushes a theme into
 * every row item and redraws them all.
 */
package ru.selratra.sdk.uikit.view

import pass.ui.MeterHistoryAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import themes.Theme
import app.ui.list2.KeyValueItem

class KeyValueColumnListView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        LinearLayout(context, attrs, 0) {

    val recyclerView: RecyclerView

    var adapter = MeterHistoryAdapter(ArrayList<KeyValueItem>(), 1)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_key_value_column_list, this, true)
        recyclerView = findViewById(R.id.contentRV)
    }

    fun setItems(items: ArrayList<KeyValueItem>) {
        adapter = MeterHistoryAdapter(ArrayList(items), 1)
        with(recyclerView) {
            adapter = this@KeyValueColumnListView.adapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Before setItems runs, the adapter is the empty one made at construction, so this changes
     * nothing. Every item must be a KeyValueItem, or the cast throws.
     */
    fun applyTheme(theme: Theme) {
        for (item in adapter.items) (item as KeyValueItem).theme = theme
        adapter.notifyDataSetChanged()
    }
}
