/*
 * Shows SelectableValue items in a vertical RecyclerView through a MultiTypeAdapter. setItems
 * replaces the adapter's list in full and redraws it. applyTheme writes the theme onto every item
 * the adapter holds at that moment and redraws, so items passed to setItems later keep whatever
 * theme they already carry.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import pass.ui.MultiTypeAdapter
import themes.Theme
import app.ui.list2.SelectableValue

class CalendarValueListView(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    var onClick: (SelectableValue) -> Unit = {}

    private val adapter = MultiTypeAdapter(this)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_calendar_value_list, this, true)

        val listRV = findViewById<RecyclerView>(R.id.listRV)
        listRV.layoutManager = LinearLayoutManager(context)
        listRV.adapter = adapter
    }

    /**
     * The items are copied into the adapter's own list rather than shared, so later changes to the
     * caller's list don't reach the view; an empty list clears it.
     */
    fun setItems(items: ArrayList<SelectableValue>) {
        val itemsOfAdapter = adapter.items
        itemsOfAdapter.clear()
        itemsOfAdapter.addAll(items)
        adapter.notifyDataSetChanged()
    }

    fun applyTheme(theme: Theme) {
        // This expects every adapter item to be a SelectableValue; any other item type throws
        // ClassCastException here.
        adapter.items.forEach {
            (it as SelectableValue).theme = theme
        }

        adapter.notifyDataSetChanged()
    }
}
