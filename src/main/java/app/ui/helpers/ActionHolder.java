package app.ui.helpers;

import qh.Action2;

/**
 * This wraps an Action2 without running it. The reference cannot change after construction.
 */
public final class ActionHolder {
    public final Action2 action;

    public ActionHolder(Action2 action2) {
        this.action = action2;
    }
}
