/*
 * Finds the notification list screen's views once and keeps them as final fields. inflate builds
 * the layout's view tree, attaches it to a parent if asked, and passes it to bind. bind looks up
 * each required child by id, in a fixed order, and fails at the first one that is absent. The same
 * top-level RelativeLayout is stored as both rootView and containerScreenVG.
 */
package fa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.selratra.ru.selratra.R;

import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;
import ru.selratra.sdk.uikit.view.SelectingAllView;

/** View binding of the notification list screen (layout fragment_notification_list). */
public final class NotificationListBinding {
    public final RelativeLayout rootView;
    public final AppCompatButton actionSetReadAllTV;
    public final AppTopBarView appTopBarView;
    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    public final RelativeLayout containerScreenVG;
    public final RecyclerView contentView;
    public final TextView emptyData;
    public final GlobalErrorView globalErrorView;
    public final ProgressBar progressBar;
    public final SelectingAllView selectingAllView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public NotificationListBinding(RelativeLayout rootView, AppCompatButton actionSetReadAllTV, AppTopBarView appTopBarView,
            RelativeLayout containerScreenVG, RecyclerView contentView, TextView emptyData, GlobalErrorView globalErrorView,
            ProgressBar progressBar, SelectingAllView selectingAllView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.actionSetReadAllTV = actionSetReadAllTV;
        this.appTopBarView = appTopBarView;
        this.containerScreenVG = containerScreenVG;
        this.contentView = contentView;
        this.emptyData = emptyData;
        this.globalErrorView = globalErrorView;
        this.progressBar = progressBar;
        this.selectingAllView = selectingAllView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    public static NotificationListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NotificationListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and attaching by hand below keeps the returned view as the inflated layout
        // itself. If inflate attached the view itself, it would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_notification_list, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationListBinding bind(View root) {
        // id is reassigned before each lookup. If a lookup returns null, the chain falls through
        // to the throw, and id still holds the id of the view that was not found.
        int id = R.id.actionSetReadAllTV;
        AppCompatButton actionSetReadAllTV = root.findViewById(id);
        if (actionSetReadAllTV != null) {
            id = R.id.appTopBarView;
            AppTopBarView appTopBarView = root.findViewById(id);
            if (appTopBarView != null) {
                id = R.id.contentView;
                RecyclerView contentView = root.findViewById(id);
                if (contentView != null) {
                    id = R.id.emptyData;
                    TextView emptyData = root.findViewById(id);
                    if (emptyData != null) {
                        id = R.id.globalErrorView;
                        GlobalErrorView globalErrorView = root.findViewById(id);
                        if (globalErrorView != null) {
                            id = R.id.progressBar;
                            ProgressBar progressBar = root.findViewById(id);
                            if (progressBar != null) {
                                id = R.id.selectingAllView;
                                SelectingAllView selectingAllView = root.findViewById(id);
                                if (selectingAllView != null) {
                                    id = R.id.swipeRefreshLayout;
                                    SwipeRefreshLayout swipeRefreshLayout = root.findViewById(id);
                                    if (swipeRefreshLayout != null) {
                                        // The cast requires the layout's top element to be a
                                        // RelativeLayout; any other root type throws a
                                        // ClassCastException here.
                                        RelativeLayout layout = (RelativeLayout) root;
                                        return new NotificationListBinding(layout, actionSetReadAllTV, appTopBarView, layout,
                                                contentView, emptyData, globalErrorView, progressBar, selectingAllView,
                                                swipeRefreshLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some findViewById returned null. For example, if contentView is
        // absent, id still holds R.id.contentView, so the message ends with that view's resource
        // name.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
