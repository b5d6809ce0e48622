/*
 * Wraps one no-argument function so it can be passed around as a single value.
 */
package app.ui.helpers;

import kotlin.jvm.functions.Function0;

public final class ActionHolder {
    public final Function0 action;

    public ActionHolder(Function0 action2) {
        this.action = action2;
    }
}
