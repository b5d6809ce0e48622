/*
 * Adapts a Kotlin no-argument function to a dialog button click, so a click runs the stored action
 * and ignores which dialog and which button fired it.
 */
package app.ui.helpers;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Function0 action;

    public ActionClickListener(Function0 action2, int i) {
        this.type = i;
        this.action = action2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Every branch, default included, invokes the same action, so the type given to the
        // constructor does not change the result.
        switch (this.type) {
            case 0:
                this.action.invoke();
                return;
            case 1:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
