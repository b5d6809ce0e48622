/*
 * Runnable that applies one deferred UI update to its target, chosen by kind. Kind 0 sets bottom
 * padding on the documents list's empty-data and progress views, and kind 1 masks a filled PIN
 * cell. Kind 2 hands the value to the target's h, and any other kind works on a SideSheetBehavior.
 * Each branch casts target, so the target's type must match the kind.
 */
package app.documents.ui;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.screens2.VoteListBinding;

import app.ui.helpers.UiExtensionsKt;

import pinpad.MaskCell;

import kotlin.jvm.internal.Intrinsics;

import ru.selratra.sdk.uikit.pinpad.view.InputPinMaskView;

public final class ViewDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The int value comes first and the kind second, so new ViewDispatcher(index, 0, fragment) is
     * a padding update whose value is index.
     */
    public ViewDispatcher(int n, int n2, Object object) {
        this.kind = n2;
        this.target = object;
        this.value = n;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)this.target;
                View view = (View)sideSheetBehavior.p.get();
                // When the view obtained from p is null, the run does nothing.
                if (view != null) {
                    sideSheetBehavior.A(view, this.value, false);
                }
                return;
            }
            case 2: {
                ((j0.b_2)this.target).h(this.value);
                return;
            }
            case 1: {
                MaskCell cell = (MaskCell)((InputPinMaskView)this.target).cells.get(this.value);
                // A null cell or an unfilled cell is left as it is; only a filled cell is masked
                // and redrawn.
                if (cell != null && cell.isFilled()) {
                    cell.masked = true;
                    cell.refresh();
                }
                return;
            }
            case 0: {
                Object object = this.target;
                try {
                    // The runnable is posted, so it may run after the fragment has been removed; a
                    // detached fragment is skipped.
                    if (!((DocsListFragment)object).isAdded()) {
                        return;
                    }
                    // Half of the given height becomes the bottom padding of both views
                    int n = (int)((float)this.value * 0.5f);
                    VoteListBinding binding = ((DocsListFragment)object).binding;
                    if (binding == null) {
                        // The exception thrown here is caught below, so a missing binding ends the
                        // run without padding either view.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Only the bottom side is set and the other sides are passed as null. For a
                    // value of 45, 45 * 0.5 = 22.5, which truncates to 22.
                    UiExtensionsKt.setPaddingsDp(binding.emptyData, null, null, null, n);
                    binding = ((DocsListFragment)object).binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiExtensionsKt.setPaddingsDp(binding.progressBar, null, null, null, n);
                }
                catch (Exception exception) {}
            }
        }
    }
}
