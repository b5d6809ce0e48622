package app.ui.helpers;

import android.content.DialogInterface;

import g.BottomSheetHost;
import qh.Callback;
import rh.Intrinsics;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Callback callback;
    public final BottomSheetHost item;

    public CancelListener(Callback callback2, BottomSheetHost bottomSheetHost) {
        this.callback = callback2;
        this.item = bottomSheetHost;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        BottomSheetHost bottomSheetHost = this.item;
        // item must be non-null by the time the dialog is cancelled, or this throws before the
        // callback runs.
        Intrinsics.checkNotNull(bottomSheetHost);
        this.callback.invoke(bottomSheetHost);
    }
}
