/*
 * Inflates or binds the vote form layout and hands out its views as fields. inflate creates the
 * view tree and passes its root to bind, which looks up each child by ID through required and then
 * builds the binding. A missing child stops bind with a NullPointerException naming the ID. So a
 * layout change that drops or renames one of these views fails when the screen is bound, not later
 * when the view is first used.
 */
package form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.selratra.ru.selratra.R;
import bindings.ComponentContainer;
import com.google.android.material.appbar.AppBarLayout;
import ru.selratra.sdk.uikit.view.AppNotificationView;
import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;

/**
 * View binding of fragment_vote_form_requestable: the vote form screen: notification, top bar, the form content, the empty text and the progress and error views.
 */
public final class FragmentVoteFormRequestableBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AppNotificationView appNotificationView;
    public final AppBarLayout appTopBarLayout;
    public final AppTopBarView appTopBarView;
    public final ComponentContainer bindingContainerContentVG;
    /**
     * The same view as rootView: bind passes the root for both, so the layout's root is also the
     * screen container.
     */
    public final RelativeLayout containerScreenVG;
    public final TextView emptyData;
    public final GlobalErrorView globalErrorView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentVoteFormRequestableBinding(RelativeLayout rootView, AppNotificationView appNotificationView, AppBarLayout appTopBarLayout, AppTopBarView appTopBarView, ComponentContainer bindingContainerContentVG, RelativeLayout containerScreenVG, TextView emptyData, GlobalErrorView globalErrorView, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.appNotificationView = appNotificationView;
        this.appTopBarLayout = appTopBarLayout;
        this.appTopBarView = appTopBarView;
        this.bindingContainerContentVG = bindingContainerContentVG;
        this.containerScreenVG = containerScreenVG;
        this.emptyData = emptyData;
        this.globalErrorView = globalErrorView;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentVoteFormRequestableBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is never attached.
        return inflate(inflater, null, false);
    }

    public static FragmentVoteFormRequestableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added below only when asked; parent must not be
        // null when attachToParent is true, or addView fails.
        View root = inflater.inflate(R.layout.fragment_vote_form_requestable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view must be a RelativeLayout, as the root of this layout is, or the two casts in the
     * constructor call throw ClassCastException.
     */
    public static FragmentVoteFormRequestableBinding bind(View view) {
        AppNotificationView appNotificationView = required(view, R.id.appNotificationView);
        AppBarLayout appTopBarLayout = required(view, R.id.appTopBarLayout);
        AppTopBarView appTopBarView = required(view, R.id.appTopBarView);
        // The found view goes through ComponentContainer.bind, so this field holds the container's
        // own binding rather than the raw view.
        ComponentContainer bindingContainerContentVG = ComponentContainer.bind(required(view, R.id.bindingContainerContentVG));
        TextView emptyData = required(view, R.id.emptyData);
        GlobalErrorView globalErrorView = required(view, R.id.globalErrorView);
        ProgressBar progressBar = required(view, R.id.progressBar);
        SwipeRefreshLayout swipeRefreshLayout = required(view, R.id.swipeRefreshLayout);
        return new FragmentVoteFormRequestableBinding((RelativeLayout) view, appNotificationView, appTopBarLayout, appTopBarView, bindingContainerContentVG, (RelativeLayout) view, emptyData, globalErrorView, progressBar, swipeRefreshLayout);
    }

    /**
     * Searches only below view; the type is inferred from the assignment, so a view of another
     * class fails there with ClassCastException instead of here.
     */
    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
