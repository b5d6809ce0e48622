/*
 * Holds a list screen's back button, title, scroll and recycler views, error view, progress bar
 * and refresh layout. Two constructors take the same view types in different orders and fill the
 * same eight fields; neither keeps root.
 */
package app.screens2;

import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.selratra.sdk.uikit.view.GlobalErrorView;

/**
 * Standard set of views for screen that have a header and a list.
 */
public final class ListViews {
    public final ImageButton backButton;
    public final RelativeLayout layout;
    public final TextView titleText;
    public final GlobalErrorView globalError;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Order after backButton: layout, title, error view, progress bar, scroll view, recycler view,
     * refresh layout.
     */
    public ListViews(RelativeLayout root, ImageButton backButton, RelativeLayout layout, TextView titleText, GlobalErrorView globalError, ProgressBar progressBar, NestedScrollView scrollView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.backButton = backButton;
        this.layout = layout;
        this.titleText = titleText;
        this.globalError = globalError;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Order after backButton: recycler view, scroll view, layout, title, error view, progress bar,
     * refresh layout; since the third parameter's type differs from the other overload's, the
     * compiler picks this one from the argument types alone.
     */
    public ListViews(RelativeLayout root, ImageButton backButton, RecyclerView recyclerView, NestedScrollView scrollView, RelativeLayout layout, TextView titleText, GlobalErrorView globalError, ProgressBar progressBar, SwipeRefreshLayout refreshLayout) {
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.layout = layout;
        this.titleText = titleText;
        this.globalError = globalError;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
    }
}
