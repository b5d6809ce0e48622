/*
 * Adapts a RequestsNavigationAction to a view click listener: every click calls the wrapped
 * action's invoke, whatever type holds, and the result of that call is discarded.
 */
package app.requests.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final RequestsNavigationAction action;

    public ActionClickListener(RequestsNavigationAction action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final void onClick(final View view) {
        switch (type) {
            case 0: {
                action.invoke();
                return;
            }
            default: {
                action.invoke();
                return;
            }
        }
    }
}
