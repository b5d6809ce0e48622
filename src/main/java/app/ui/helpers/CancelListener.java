/*
 * Forwards a dialog cancel to a Kotlin callback, passing it the stored bottom sheet dialog rather
 * than the DialogInterface that was cancelled.
 */
package app.ui.helpers;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Function1 callback;
    public final BottomSheetDialog item;

    public CancelListener(Function1 callback2, BottomSheetDialog bottomSheetHost) {
        this.callback = callback2;
        this.item = bottomSheetHost;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        BottomSheetDialog bottomSheetHost = this.item;
        // A null stored dialog throws here, so the callback never receives null.
        Intrinsics.checkNotNull(bottomSheetHost);
        this.callback.invoke(bottomSheetHost);
    }
}
