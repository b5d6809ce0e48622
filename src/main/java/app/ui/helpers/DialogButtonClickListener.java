/*
 * Click handler for one button of a bottom sheet dialog that reports the button to an action list
 * state handler. The constructor's id picks the code: 0 sends -2, 1 sends -3, and any other value
 * sends -1. These match DialogInterface.BUTTON_NEGATIVE, BUTTON_NEUTRAL and BUTTON_POSITIVE, so
 * the handler can treat the sheet like a standard alert dialog.
 */
package app.ui.helpers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import qh.ActionListState;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int id;
    public final ActionListState handler;
    public final BottomSheetDialog dialog;

    public DialogButtonClickListener(ActionListState actionListState, BottomSheetDialog bottomSheetHost, int i) {
        this.id = i;
        this.handler = actionListState;
        this.dialog = bottomSheetHost;
    }

    @Override
    public final void onClick(View view) {
        // Reports the pressed button as a DialogInterface button code, then closes the dialog
        switch (this.id) {
            case 0: {
                BottomSheetDialog bottomSheetDialog = this.dialog;
                // A null dialog throws before the handler runs, so the handler always receives a
                // non-null dialog.
                Intrinsics.checkNotNull(bottomSheetDialog);
                Integer which = -2;
                this.handler.onButtonClick(bottomSheetDialog, which);
                // Dismissal comes after the handler call, so the handler still sees the dialog
                // open.
                bottomSheetDialog.dismiss();
                return;
            }
            case 1: {
                BottomSheetDialog bottomSheetDialog = this.dialog;
                Intrinsics.checkNotNull(bottomSheetDialog);
                Integer which = -3;
                this.handler.onButtonClick(bottomSheetDialog, which);
                bottomSheetDialog.dismiss();
                return;
            }
            default: {
                BottomSheetDialog bottomSheetDialog = this.dialog;
                Intrinsics.checkNotNull(bottomSheetDialog);
                Integer which = -1;
                this.handler.onButtonClick(bottomSheetDialog, which);
                bottomSheetDialog.dismiss();
                return;
            }
        }
    }
}
