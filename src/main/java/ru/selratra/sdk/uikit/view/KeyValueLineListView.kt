/*
 * Shows a vertical list of configurable value rows through a MultiTypeAdapter built from a copy of
 * the items, and forwards row clicks to onItemClick.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import app.accounts.MultiTypeAdapter
import app.ui.list2.ConfigurableValue as KeyValueLineItem

class KeyValueLineListView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        LinearLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val recyclerView: RecyclerView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_key_value_line_list, this, true)
        recyclerView = findViewById(R.id.contentRV)
    }

    fun setItemsWithTheme(items: ArrayList<KeyValueLineItem>, onItemClick: (KeyValueLineItem) -> Unit) {
        // The click lambda casts whatever it receives back to KeyValueLineItem before calling
        // onItemClick. No adapter is kept in a field; each call replaces both the adapter and the
        // layout manager.
        val adapter = MultiTypeAdapter(this, ArrayList(items), qh.b_2 { onItemClick(it as KeyValueLineItem) })
        with(recyclerView) {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
        }
    }
}
