package scroll;

import androidx.recyclerview.widget.RecyclerView;

import helpers.ScrollEndCallback;

/**
 * Runs onEnd when a scroll in the given vertical direction (1 down, -1 up) reaches the list's
 * edge, i.e. the list can scroll no further that way.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int direction;
    public final ScrollEndCallback onEnd;

    public ScrollListener(int direction, ScrollEndCallback onEnd) {
        this.direction = direction;
        this.onEnd = onEnd;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only a scroll moving toward the edge counts, so a layout pass (dy 0) loads nothing.
        if (dy * direction > 0 && !recyclerView.canScrollVertically(direction)) {
            onEnd.invoke();
        }
    }
}
