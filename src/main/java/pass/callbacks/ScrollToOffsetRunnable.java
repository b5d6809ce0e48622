/*
 * Runnable that smoothly scrolls a NestedScrollView to horizontal position 0 and vertical position
 * offset; both kinds run the same scroll.
 */
package pass.callbacks;

import androidx.core.widget.NestedScrollView;

public final class ScrollToOffsetRunnable implements Runnable {
    public final int kind;
    public final NestedScrollView view;
    public final int offset;

    public ScrollToOffsetRunnable(NestedScrollView view, int offset, int kind) {
        this.kind = kind;
        this.view = view;
        this.offset = offset;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NestedScrollView scrollView = this.view;
                // smoothScrollBy takes distances, not positions, so each is target minus current:
                // with scrollY 300 and offset 120 the view moves by -180, and with scrollX 0 it
                // does not move sideways.
                scrollView.smoothScrollBy(0 - scrollView.getScrollX(), this.offset - scrollView.getScrollY());
                return;
            default:
                NestedScrollView scrollView2 = this.view;
                scrollView2.smoothScrollBy(0 - scrollView2.getScrollX(), this.offset - scrollView2.getScrollY());
                return;
        }
    }
}
