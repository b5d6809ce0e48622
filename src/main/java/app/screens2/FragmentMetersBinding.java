/*
 * Binds the meters list layout. inflate builds fragment_meters and passes its root to bind, which
 * looks up each required view in turn and returns a binding holding all of them, or throws naming
 * the first id it could not find. The loading overlay gets its own LoadingContainerBinding, and
 * the root RelativeLayout is stored twice, as rootView and as containerScreenVG. The public
 * constructor takes views that were already found and checks none of them.
 */
package app.screens2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.selratra.ru.selratra.R;

import ru.selratra.sdk.uikit.view.GlobalErrorView;

/** View binding of the meters list screen (layout fragment_meters). */
public final class FragmentMetersBinding {
    /**
     * Returned by getRoot; when built by bind it is the same instance as containerScreenVG.
     */
    public final RelativeLayout rootView;
    public final LoadingContainerBinding bindingContainerLoadingVG;
    public final RelativeLayout containerScreenVG;
    public final TextView emptyTextView;
    public final GlobalErrorView globalErrorView;
    public final RecyclerView messagesRecyclerView;
    public final RecyclerView metersRecyclerView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentMetersBinding(RelativeLayout rootView, LoadingContainerBinding bindingContainerLoadingVG,
            RelativeLayout containerScreenVG, TextView emptyTextView, GlobalErrorView globalErrorView,
            RecyclerView messagesRecyclerView, RecyclerView metersRecyclerView, ProgressBar progressBar,
            SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.bindingContainerLoadingVG = bindingContainerLoadingVG;
        this.containerScreenVG = containerScreenVG;
        this.emptyTextView = emptyTextView;
        this.globalErrorView = globalErrorView;
        this.messagesRecyclerView = messagesRecyclerView;
        this.metersRecyclerView = metersRecyclerView;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated unattached and added afterwards only when attachToParent is set, so
     * bind always receives the finished root. In that case parent must be non-null.
     */
    public static FragmentMetersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_meters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMetersBinding bind(View root) {
        // id always holds the id being searched, so when a lookup fails the throw at the end
        // reports exactly that one. For example, if emptyTextView is missing, id is
        // R.id.emptyTextView when the nested ifs fall through.
        int id = R.id.bindingContainerLoadingVG;
        View loadingView = root.findViewById(id);
        if (loadingView != null) {
            // Throws on its own if the overlay has no progressBar, before the remaining views of
            // this screen are checked.
            LoadingContainerBinding loading = LoadingContainerBinding.bind(loadingView);
            id = R.id.emptyTextView;
            TextView emptyTextView = root.findViewById(id);
            if (emptyTextView != null) {
                id = R.id.globalErrorView;
                GlobalErrorView globalErrorView = root.findViewById(id);
                if (globalErrorView != null) {
                    id = R.id.messagesRecyclerView;
                    RecyclerView messagesRecyclerView = root.findViewById(id);
                    if (messagesRecyclerView != null) {
                        id = R.id.metersRecyclerView;
                        RecyclerView metersRecyclerView = root.findViewById(id);
                        if (metersRecyclerView != null) {
                            id = R.id.progressBar;
                            ProgressBar progressBar = root.findViewById(id);
                            if (progressBar != null) {
                                id = R.id.swipeRefresh;
                                SwipeRefreshLayout swipeRefresh = root.findViewById(id);
                                if (swipeRefresh != null) {
                                    // The lookups do not check the root's class, so a root of
                                    // another class throws a ClassCastException even when every
                                    // child was found.
                                    RelativeLayout layout = (RelativeLayout) root;
                                    return new FragmentMetersBinding(layout, loading, layout, emptyTextView,
                                            globalErrorView, messagesRecyclerView, metersRecyclerView,
                                            progressBar, swipeRefresh);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the successful path returns from inside the
        // innermost if.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
