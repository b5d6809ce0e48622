package app.screens2;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;

/**
 * View binding of the "requestable" detail screens (vote details, vote results, camera details):
 * top bar, swipe-refresh, empty text, error view and progress bar around a screen-specific
 * content binding. The fragments assemble it from their own layout lookups.
 */
public final class FragmentJalvaNixRequestableBinding {
    public final RelativeLayout rootLayout;
    public final AppTopBarView appTopBarView;
    /** The content part's own binding; its type depends on the screen. */
    public final Object content;
    public final RelativeLayout containerScreenVG;
    public final TextView emptyData;
    public final GlobalErrorView globalErrorView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentJalvaNixRequestableBinding(RelativeLayout rootLayout, AppTopBarView appTopBarView, Object content,
            RelativeLayout containerScreenVG, TextView emptyData, GlobalErrorView globalErrorView, ProgressBar progressBar,
            SwipeRefreshLayout swipeRefreshLayout) {
        this.rootLayout = rootLayout;
        this.appTopBarView = appTopBarView;
        this.content = content;
        this.containerScreenVG = containerScreenVG;
        this.emptyData = emptyData;
        this.globalErrorView = globalErrorView;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
