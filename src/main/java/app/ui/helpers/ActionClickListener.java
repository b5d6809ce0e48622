package app.ui.helpers;

import android.content.DialogInterface;

import qh.Action2;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Action2 action;

    public ActionClickListener(Action2 action2, int i) {
        this.type = i;
        this.action = action2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                this.action.execute();
                return;
            case 1:
                this.action.execute();
                return;
            default:
                this.action.execute();
                return;
        }
    }
}
