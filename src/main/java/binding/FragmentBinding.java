/*
 * Binds the view tree of fragment_settings_requestable. inflate creates the layout and passes its
 * root to bind. bind looks up six children by id and throws on the first one that is missing. The
 * root RelativeLayout fills both rootView and rootLayout, and the container child is wrapped in
 * its own nested binding. The one-argument inflate returns a detached view that the caller must
 * attach itself.
 */
package binding;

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

import containers.BindingContainerContentBinding;

import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;

/** View binding of fragment_settings_requestable.xml: top bar, the values container under pull-to-refresh, empty text, error view and progress bar. */
public final class FragmentBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AppTopBarView appTopBarView;
    public final BindingContainerContentBinding content;
    public final RelativeLayout rootLayout;
    public final TextView emptyData;
    public final GlobalErrorView globalErrorView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentBinding(RelativeLayout rootView, AppTopBarView appTopBarView, BindingContainerContentBinding content,
            RelativeLayout rootLayout, TextView emptyData, GlobalErrorView globalErrorView, ProgressBar progressBar,
            SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.appTopBarView = appTopBarView;
        this.content = content;
        this.rootLayout = rootLayout;
        this.emptyData = emptyData;
        this.globalErrorView = globalErrorView;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false and the root is added by hand, so the returned
        // root is always the layout's own RelativeLayout and not the parent. parent must be
        // non-null when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_settings_requestable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBinding bind(View view) {
        // The order of this array fixes which slot of views each id lands in. The constructor call
        // below reads views[0] to views[5] by position, so adding or reordering an id here needs
        // the same change there.
        int[] ids = {R.id.appTopBarView, R.id.bindingContainerContentVG, R.id.emptyData, R.id.globalErrorView,
                R.id.progressBar, R.id.swipeRefreshLayout};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // The message names the full resource name of the first missing id. Views after it
                // are never looked up.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // A root that is not a RelativeLayout throws ClassCastException here. The same object is
        // passed as both rootView and rootLayout.
        RelativeLayout root = (RelativeLayout) view;
        return new FragmentBinding(root, (AppTopBarView) views[0], BindingContainerContentBinding.bind(views[1]), root,
                (TextView) views[2], (GlobalErrorView) views[3], (ProgressBar) views[4], (SwipeRefreshLayout) views[5]);
    }
}
