/*
 * Click listener that runs the wrapped AppealsRefreshAction on every click. Both kinds do the same
 * thing, so what a click does depends only on the action's own kind: kind 0 reloads the list and
 * any other kind opens the appeal screen.
 */
package app.appeals;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    // Selects which of the combined listeners this instance acts as.
    public final int kind;
    public final AppealsRefreshAction action;

    public RetryClickListener(AppealsRefreshAction appealsRefreshAction, int i) {
        this.kind = i;
        this.action = appealsRefreshAction;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
    }
}
