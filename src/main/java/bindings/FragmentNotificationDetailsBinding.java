/*
 * Holds the notification details screen's views as public final fields, all set by the one
 * constructor. It does not implement ViewBinding and has no inflate or bind of its own. The caller
 * inflates the layout, finds each view and passes them in. rootView is public and is also returned
 * by getRoot.
 */
package bindings;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;

/** View binding of the notification details screen (layout fragment_notification_details). */
public final class FragmentNotificationDetailsBinding {
    public final RelativeLayout rootView;
    public final AppTopBarView appTopBarView;
    public final RelativeLayout containerScreenVG;
    public final TextView contentTV;
    public final RelativeLayout contentView;
    public final TextView dateTV;
    public final TextView emptyData;
    public final GlobalErrorView globalErrorView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView titleTV;

    /**
     * Arguments are stored as given, with no null check. Any view passed as null stays null in its
     * field, and the failure only shows later, when that field is used.
     */
    public FragmentNotificationDetailsBinding(RelativeLayout rootView, AppTopBarView appTopBarView,
            RelativeLayout containerScreenVG, TextView contentTV, RelativeLayout contentView, TextView dateTV,
            TextView emptyData, GlobalErrorView globalErrorView, ProgressBar progressBar,
            SwipeRefreshLayout swipeRefreshLayout, TextView titleTV) {
        this.rootView = rootView;
        this.appTopBarView = appTopBarView;
        this.containerScreenVG = containerScreenVG;
        this.contentTV = contentTV;
        this.contentView = contentView;
        this.dateTV = dateTV;
        this.emptyData = emptyData;
        this.globalErrorView = globalErrorView;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleTV = titleTV;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
