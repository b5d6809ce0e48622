package listeners

import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.ScrollHandler

/** A RecyclerView scroll listener that runs its ScrollHandler whenever the list actually scrolls. */
class RecyclerScrollListener(private val handler: ScrollHandler) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx != 0 || dy != 0) {
            handler.onScroll()
        }
    }
}
