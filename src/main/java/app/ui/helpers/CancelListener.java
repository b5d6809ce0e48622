package app.ui.helpers;

import android.content.DialogInterface;

import g.BottomSheetHost;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Function1 callback;
    public final BottomSheetHost item;

    public CancelListener(Function1 callback2, BottomSheetHost bottomSheetHost) {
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
