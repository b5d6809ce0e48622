/*
 * Wraps the inflated fragment_payment_history_type layout and exposes its root and six required
 * child views. inflate creates the view tree and passes it to bind. The constructor is private, so
 * bind is the only way a binding is made, and bind either finds every view or throws. Implementing
 * ViewBinding lets generic code reach the root through getRoot.
 */
package app.selratra.ru.selratra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * View binding of fragment_payment_history_type: one payment tab with its list under
 * pull-to-refresh, the empty-data text, the progress bar and the connection error view.
 */
public final class FragmentPaymentHistoryTypeBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout containerScreenVG;
    public final SwipeRefreshLayout paymentHistoryTypeRefresh;
    public final RecyclerView paymentHistoryTypeRecyclerView;
    public final FrameLayout paymentHistoryTypeEmptyDataContainer;
    public final TextView paymentHistoryTypeEmptyData;
    public final ProgressBar paymentHistoryTypeProgressBar;
    public final GlobalErrorView innerGlobalErrorView;

    private FragmentPaymentHistoryTypeBinding(RelativeLayout rootView, SwipeRefreshLayout paymentHistoryTypeRefresh,
            RecyclerView paymentHistoryTypeRecyclerView, FrameLayout paymentHistoryTypeEmptyDataContainer,
            TextView paymentHistoryTypeEmptyData, ProgressBar paymentHistoryTypeProgressBar,
            GlobalErrorView innerGlobalErrorView) {
        this.rootView = rootView;
        // containerScreenVG is not looked up separately: it aliases the root passed in, so both
        // fields refer to one RelativeLayout.
        this.containerScreenVG = rootView;
        this.paymentHistoryTypeRefresh = paymentHistoryTypeRefresh;
        this.paymentHistoryTypeRecyclerView = paymentHistoryTypeRecyclerView;
        this.paymentHistoryTypeEmptyDataContainer = paymentHistoryTypeEmptyDataContainer;
        this.paymentHistoryTypeEmptyData = paymentHistoryTypeEmptyData;
        this.paymentHistoryTypeProgressBar = paymentHistoryTypeProgressBar;
        this.innerGlobalErrorView = innerGlobalErrorView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentPaymentHistoryTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentHistoryTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView keeps the returned root the
        // inflated layout itself. Passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_payment_history_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the tab's views; a missing one throws, naming its id. */
    public static FragmentPaymentHistoryTypeBinding bind(View rootView) {
        // Lookups run in a fixed order, and id is updated before each one. After the first null
        // result the remaining nested checks are skipped, and id still holds the missing view's id
        // for the message at the end. For example, if the recycler view is absent, the empty-data
        // container and later views are never searched.
        int id = R.id.paymentHistoryTypeRefresh;
        // ViewBindings.findChildViewById searches the root's children, not the root view itself.
        // It returns null when rootView is not a ViewGroup, which here leads to the exception
        // naming paymentHistoryTypeRefresh.
        SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
        if (refresh != null) {
            id = R.id.paymentHistoryTypeRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.paymentHistoryTypeEmptyDataContainer;
                FrameLayout emptyDataContainer = ViewBindings.findChildViewById(rootView, id);
                if (emptyDataContainer != null) {
                    id = R.id.paymentHistoryTypeEmptyData;
                    TextView emptyData = ViewBindings.findChildViewById(rootView, id);
                    if (emptyData != null) {
                        id = R.id.paymentHistoryTypeProgressBar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.innerGlobalErrorView;
                            GlobalErrorView errorView = ViewBindings.findChildViewById(rootView, id);
                            if (errorView != null) {
                                // The root is cast without a check, so a layout whose root is not
                                // a RelativeLayout throws ClassCastException here.
                                return new FragmentPaymentHistoryTypeBinding((RelativeLayout) rootView, refresh,
                                        recyclerView, emptyDataContainer, emptyData, progressBar, errorView);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
