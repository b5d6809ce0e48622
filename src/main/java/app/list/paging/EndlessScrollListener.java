/*
 * Starts loading the next page when a RecyclerView is scrolled down near its end, with loadState
 * stopping repeat triggers while a load is pending.
 */
package app.list.paging;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.selratra.parcel.ViewClickListener;

import kotlin.jvm.functions.Function0;

public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final Function0 loadMoreCallback;
    public final LinearLayoutManager layoutManager;
    public int totalCount;
    public int visibleCount;
    /**
     * Set to LOADING when a load is posted; this class never sets it back, so another load fires
     * only after it is reset to NOT_LOADING.
     */
    public LoadingState loadState = LoadingState.NOT_LOADING;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager, Function0 paymentTabAction) {
        this.layoutManager = linearLayoutManager;
        this.loadMoreCallback = paymentTabAction;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i3, int i5) {
        // Only downward scrolls, with positive dy, are considered.
        if (i5 > 0) {
            this.visibleCount = recyclerView.getChildCount();
            this.totalCount = this.layoutManager.getItemCount();
            int firstVisiblePosition = this.layoutManager.findFirstVisibleItemPosition();
            // Fires once the first visible position reaches total minus visible: with 20 items, 5
            // children and first position 15, 15 >= 15, so a load starts.
            if (this.loadState != LoadingState.NOT_LOADING || this.totalCount - this.visibleCount > firstVisiblePosition) {
                return;
            }
            this.loadState = LoadingState.LOADING;
            // Posting defers the callback's work until after this scroll event returns.
            recyclerView.post(new ViewClickListener(21, this.loadMoreCallback));
        }
    }
}
