package kc;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** SwipeRefreshLayout.OnRefreshListener under the name R8 gave it, with onRefresh renamed execute; onRefresh hands on to execute. */
public interface RetryAction extends SwipeRefreshLayout.OnRefreshListener {
    /** OnRefreshListener.onRefresh under its R8 name. */
    void execute();

    @Override
    default void onRefresh() {
        execute();
    }
}
