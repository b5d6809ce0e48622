/*
 * Holds direct references to the views of the consumption meters layout, so a screen can reach
 * them without looking each one up again. inflate builds the layout and passes it to bind. bind
 * looks up each required child by ID in a fixed order and builds the holder only when every lookup
 * succeeds. The first missing view stops the chain, and its resource name is reported in a
 * NullPointerException. The root is the inflated view itself, cast to ConstraintLayout, so the
 * layout's top element must be one.
 */
package app.meters.consumption;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.selratra.ru.selratra.R;

/**
 * View binding of the consumption screen (layout fragment_consumption_meters): actionLayout is the
 * year selector, titleView the current year, refreshLayout the swipe refresh.
 */
public final class FragmentConsumptionMetersBinding {
    public final ConstraintLayout root;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout actionLayout;
    public final TextView titleView;
    public final TextView emptyView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * bind always stores 5 here, whatever the layout contains.
     */
    public final int kind;

    public FragmentConsumptionMetersBinding(ConstraintLayout root, NestedScrollView scrollView, RecyclerView recyclerView,
            ConstraintLayout actionLayout, TextView titleView, TextView emptyView, ProgressBar progressBar,
            SwipeRefreshLayout refreshLayout, int kind) {
        this.root = root;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.actionLayout = actionLayout;
        this.titleView = titleView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.kind = kind;
    }

    /**
     * Returns the same view that bind received, which is the view a fragment hands back from
     * onCreateView.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentConsumptionMetersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the parent's layout params without adding the view, and the
        // next step adds it only on request, so it is added at most once. A true attachToParent
        // needs a non-null parent, since addView is called on it.
        View view = inflater.inflate(R.layout.fragment_consumption_meters, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentConsumptionMetersBinding bind(View view) {
        // id is reassigned before every lookup, so when one returns null the exception names
        // exactly that view's resource.
        int id = R.id.consumptionNestedScrollView;
        NestedScrollView scrollView = view.findViewById(id);
        if (scrollView != null) {
            id = R.id.consumptionRecyclerView;
            RecyclerView recyclerView = view.findViewById(id);
            if (recyclerView != null) {
                id = R.id.consumptionSelectYearConstraintLayout;
                ConstraintLayout actionLayout = view.findViewById(id);
                if (actionLayout != null) {
                    id = R.id.currentYearTextView;
                    TextView titleView = view.findViewById(id);
                    if (titleView != null) {
                        id = R.id.emptyTextView;
                        TextView emptyView = view.findViewById(id);
                        if (emptyView != null) {
                            id = R.id.progressBar;
                            ProgressBar progressBar = view.findViewById(id);
                            if (progressBar != null) {
                                id = R.id.swipeRefresh;
                                SwipeRefreshLayout refreshLayout = view.findViewById(id);
                                if (refreshLayout != null) {
                                    // The cast needs the layout's root to be a ConstraintLayout.
                                    // Any other root type throws ClassCastException here instead
                                    // of the missing-view error.
                                    return new FragmentConsumptionMetersBinding((ConstraintLayout) view, scrollView,
                                            recyclerView, actionLayout, titleView, emptyView, progressBar,
                                            refreshLayout, 5);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that first missing view's
        // ID. For example, a layout that has all the earlier views but lacks emptyTextView reports
        // emptyTextView's resource name.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
