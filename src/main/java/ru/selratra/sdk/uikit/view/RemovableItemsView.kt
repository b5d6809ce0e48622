/*
 * Wraps a RecyclerView from the inflated layout and gives it a vertical LinearLayoutManager at
 * construction. Callers only need to attach an adapter to listView for items to appear.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R

class RemovableItemsView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, DEFAULT_STYLE) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    val listView: RecyclerView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_removable_items, this, true)

        listView = findViewById(R.id.listRV)

        listView.layoutManager = LinearLayoutManager(context)
    }
}
