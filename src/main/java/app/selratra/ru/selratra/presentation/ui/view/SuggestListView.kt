/*
 * Shows suggestion values in a RecyclerView, either on one horizontal line or wrapped, depending
 * on the layout mode. submit replaces the adapter's items, switches the layout manager when a new
 * mode is given, sets the selection handler and attaches a paging hook on its first call only.
 * select and setTheme change flags on the existing items and refresh the adapter. The adapter's
 * items list is the one source for getSelecting and getContent.
 */
package app.selratra.ru.selratra.presentation.ui.view

import adapters.SuggestAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import com.bumptech.glide.e_2
import com.google.android.flexbox.FlexboxLayoutManager
import pass.ui.SuggestLayoutType
import pass.ui.SuggestValue
import themes.Theme

class SuggestListView : LinearLayout {
    private val recyclerView: RecyclerView
    val adapter = SuggestAdapter()

    /**
     * Guards the paging hook so that repeated submit calls do not attach it again.
     */
    private var listenerAttached = false
    /**
     * getLayoutManager reads this mode through its ordinal, and submit replaces it when a layout
     * type is passed.
     */
    private var layoutMode = SuggestLayoutType.ROW
    var onPaging: () -> Unit = {}
    var onClick: (SuggestValue) -> Unit = {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.view_suggest_list, this, true)

        val recycler: RecyclerView = findViewById(R.id.listRV)
        // No submit has run yet, so this uses the initial mode.
        recycler.layoutManager = getLayoutManager()
        recycler.adapter = adapter
        recyclerView = recycler
    }

    fun setTheme(theme: Theme) {
        adapter.items.forEach { it.theme = theme }
        adapter.refresh()
    }

    fun select(value: String) {
        with(adapter) {
            // All flags are cleared first, so at most one item ends up selected. A value that
            // matches nothing leaves no item selected, and among duplicate values only the first
            // match is selected.
            items.forEach { it.isSelecting = false }
            items.firstOrNull { it.value == value }?.isSelecting = true
            refresh()
        }
    }

    fun submit(
        content: List<SuggestValue>,
        onSelect: (SuggestValue) -> Unit,
        layoutType: SuggestLayoutType? = null,
    ) {
        with(recyclerView) {
            with(this@SuggestListView.adapter) {
                layoutType?.also { mode ->
                    this@SuggestListView.layoutMode = mode
                    // The mode is stored just above this call because getLayoutManager reads it.
                    layoutManager = this@SuggestListView.getLayoutManager()
                }

                with(this.items) {
                    clear()
                    addAll(content)
                }
                // host receives a copy of the items right after they are replaced.
                host.run {
                    clear()
                    addAll(this@with.items)
                }
                refresh()
                // Each submit replaces the dispatcher, so only the latest onSelect receives taps.
                itemDispatcher = { item -> onSelect(item) }
            }
            // The paging listener is attached only once
            if (!listenerAttached) {
                listenerAttached = true
                e_2.u(this) { onPaging() }
            }
        }
    }

    // The first layout type keeps the items in one horizontal line, the second wraps them
    private fun getLayoutManager(): RecyclerView.LayoutManager = when (layoutMode.ordinal) {
        0 -> getHorizontalFlexManager()
        1 -> getVerticalFlexManager()
        else -> throw NoWhenBranchMatchedException()
    }

    private fun getVerticalFlexManager() =
        FlexboxLayoutManager(context).apply {
            // In Flexbox, 1 is the wrap constant and 0 the row direction, so items run along a row
            // and break onto new lines.
            setFlexWrap(1)
            setFlexDirection(0)
        }

    private fun getHorizontalFlexManager() =
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * Returns the first selected item, or null when none is selected.
     */
    fun getSelecting(): SuggestValue? =
        adapter.items.find { it.isSelecting }

    /**
     * Returns the adapter's own list, which submit clears and refills in place, so a caller
     * holding it sees later changes.
     */
    fun getContent(): List<SuggestValue> =
        adapter.items
}
