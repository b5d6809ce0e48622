/*
 * Holds a list screen's key-value list, global error, progress bar and refresh layout; the
 * constructor stores each argument but root in the field of the same name.
 */
package app.screens2;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.selratra.sdk.uikit.view.GlobalErrorView;
import ru.selratra.sdk.uikit.view.KeyValueColumnListView;

/**
 * Standard set of views that present a list of key-value pairs and that may show a global error.
 */
public final class ListScreenViews {
    public final RelativeLayout layout;
    public final KeyValueColumnListView keyValueList;
    public final GlobalErrorView globalError;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Only the layout argument is kept; the root argument is accepted but not stored.
     */
    public ListScreenViews(RelativeLayout root, RelativeLayout layout, KeyValueColumnListView keyValueList, GlobalErrorView globalError, ProgressBar progressBar, SwipeRefreshLayout refreshLayout) {
        this.layout = layout;
        this.keyValueList = keyValueList;
        this.globalError = globalError;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
    }
}
