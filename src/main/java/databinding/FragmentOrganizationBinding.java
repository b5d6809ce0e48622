/*
 * Gives typed access to the four required children of fragment_organization. inflate builds the
 * tree and passes it to bind, which checks each child by id in a fixed order and throws on the
 * first one missing, naming it. The root is cast to RelativeLayout rather than searched for.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.selratra.ru.selratra.R;

import ru.selratra.sdk.uikit.view.GlobalErrorView;
import ru.selratra.sdk.uikit.view.KeyValueColumnListView;

/** View binding of fragment_organization.xml: the organization's information rows under pull-to-refresh, with progress bar and error view. */
public final class FragmentOrganizationBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final KeyValueColumnListView contentKeyValueList;
    public final GlobalErrorView globalErrorView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentOrganizationBinding(RelativeLayout rootView, KeyValueColumnListView contentKeyValueList,
            GlobalErrorView globalErrorView, ProgressBar progressBar, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.contentKeyValueList = contentKeyValueList;
        this.globalErrorView = globalErrorView;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree with no parent, so no parent layout params are applied to the root.
     */
    public static FragmentOrganizationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and adds the view itself only when asked, so parent must be
     * non-null when attachToParent is true.
     */
    public static FragmentOrganizationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_organization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order contentKeyValueList, globalErrorView, progressBar, swipeRefresh. id
     * is reassigned before each one, so a failure reports the view that was absent.
     */
    public static FragmentOrganizationBinding bind(View view) {
        int id = R.id.contentKeyValueList;
        KeyValueColumnListView contentKeyValueList = ViewBindings.findChildViewById(view, id);
        if (contentKeyValueList != null) {
            id = R.id.globalErrorView;
            GlobalErrorView globalErrorView = ViewBindings.findChildViewById(view, id);
            if (globalErrorView != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    id = R.id.swipeRefresh;
                    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
                    if (swipeRefresh != null) {
                        // The cast comes after all four children are found, so a root of another
                        // type fails with ClassCastException rather than the missing-view message.
                        return new FragmentOrganizationBinding((RelativeLayout) view, contentKeyValueList, globalErrorView,
                                progressBar, swipeRefresh);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
