package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.appeals.AppealsFragment;
import app.appeals.AppealsRefreshAction;

/**
 * Pull-to-refresh listener; kind selects the screen it reloads (15: the appeals list).
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public RefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        if (this.kind == 15) {
            // Same as the appeals list's reload action: connection check, then a new load.
            new AppealsRefreshAction((AppealsFragment) this.target, 0).invoke();
            return;
        }
        throw new IllegalStateException("Unknown refresh kind " + this.kind);
    }
}
