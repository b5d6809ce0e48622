/*
 * Wraps a vertical RecyclerView fed by a FeedAdapter and exposes list-wide operations on its
 * items. These are the item count, the checked news items, checking or unchecking all of them, and
 * marking one item as read by id.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.selratra.ru.selratra.R

import app.ui.list2.NewsItem2
import app.ui.list2.FeedAdapter as NotificationAdapter

class NewsItemListView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    val listView: RecyclerView
    val adapter = NotificationAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_news_item_list, this, true)

        this.listView = findViewById(R.id.listRV)

        with(listView) {
            layoutManager = LinearLayoutManager(context, VERTICAL, false)
            // Inside `with(listView)`, `adapter` means the RecyclerView's own property, so the
            // qualified `this` is needed to reach this view's adapter.
            adapter = this@NewsItemListView.adapter
        }
    }

    val itemCount: Int
       get() = adapter.items.size

    /**
     * Counts only NewsItem2 items whose `isChecked` is set.
     */
    val choosing: List<NewsItem2> get() = adapter.items.filterIsInstance<NewsItem2>().filter { item -> item.isChecked }
    fun setAllChecked(isChecked: Boolean) {
        // Casts every item to NewsItem2, then rebinds all rows.
        adapter.items.forEach { item -> (item as NewsItem2).isChecked = isChecked }
        adapter.notifyDataSetChanged()
    }

    companion object {
        fun NewsItemListView.deselectItem(id: Long) {
            // Matches by string: id 42 matches newsId "42". When nothing matches, `indexOfFirst`
            // gives -1 and the range check skips the update. Only `isNotRead` is changed, not
            // `isChecked`.
            val position = adapter.items.indexOfFirst { item ->
                (item as NewsItem2).newsId == id.toString()
            }

            if (position in 0..adapter.items.lastIndex) {
                (adapter.items[position] as NewsItem2).isNotRead = false
                adapter.notifyItemChanged(position)
            }
        }
    }
}
