/*
 * Binds the list layout shared by several paged screens. bind looks up the five required children
 * through ViewBindings.findChildViewById in a fixed order and builds the binding with the root
 * used as both rootView and containerScreenVG. There is no inflate method, so callers inflate the
 * layout themselves and pass its root to bind.
 */
package app.screens2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.selratra.ru.selratra.R;

import ru.selratra.sdk.uikit.view.GlobalErrorView;

/**
 * View binding of the paged list screens (votes, documents, paid receipts), whose generated
 * bindings R8 merged into this one: the list under pull-to-refresh with the empty text, the
 * progress bar and the error view.
 */
public final class VoteListBinding implements ViewBinding {
    /**
     * Returned by getRoot as the ViewBinding root.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout containerScreenVG;
    public final TextView emptyData;
    public final GlobalErrorView globalErrorView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView voteListRV;

    /**
     * Takes the views as given; nothing here checks them for null.
     */
    public VoteListBinding(RelativeLayout rootView, RelativeLayout containerScreenVG, TextView emptyData,
            GlobalErrorView globalErrorView, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout,
            RecyclerView voteListRV) {
        this.rootView = rootView;
        this.containerScreenVG = containerScreenVG;
        this.emptyData = emptyData;
        this.globalErrorView = globalErrorView;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.voteListRV = voteListRV;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated list layout whose root is a RelativeLayout; a missing view throws a
     * NullPointerException that names it.
     */
    public static VoteListBinding bind(View rootView) {
        // id tracks the lookup in progress, so the throw at the end reports the first missing
        // view. A layout lacking voteListRV, for example, passes four checks and then reports
        // R.id.voteListRV.
        int id = R.id.emptyData;
        // findChildViewById searches only the children of rootView when rootView is a ViewGroup,
        // never rootView itself.
        TextView emptyData = ViewBindings.findChildViewById(rootView, id);
        if (emptyData != null) {
            id = R.id.globalErrorView;
            GlobalErrorView globalErrorView = ViewBindings.findChildViewById(rootView, id);
            if (globalErrorView != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.swipeRefreshLayout;
                    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                    if (swipeRefreshLayout != null) {
                        id = R.id.voteListRV;
                        RecyclerView voteListRV = ViewBindings.findChildViewById(rootView, id);
                        if (voteListRV != null) {
                            // The cast comes after all lookups, so a root of another class throws
                            // a ClassCastException rather than the missing-view error.
                            RelativeLayout root = (RelativeLayout) rootView;
                            return new VoteListBinding(root, root, emptyData, globalErrorView, progressBar,
                                    swipeRefreshLayout, voteListRV);
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
