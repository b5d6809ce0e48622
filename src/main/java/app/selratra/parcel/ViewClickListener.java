package app.selratra.parcel;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment;

import kotlin.jvm.functions.Function0;

/**
 * Runnable posted on a view, with the body chosen by kind: 0 syncs a ContainerTabsFragment's
 * toolbar with its app bar, 10, 11 and 21 run a Kotlin () -> Unit action, 16 expands the bottom
 * sheet of a web-view dialog fragment once its page has rendered.
 */
public final class ViewClickListener implements Runnable {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // An expandable app bar starts expanded, so its collapsed-state toolbar stays
                // hidden; a fixed app bar shows the toolbar at once.
                ContainerTabsFragment fragment = (ContainerTabsFragment) this.target;
                if (fragment.isAdded()) {
                    fragment.setToolbarVisibility(!fragment.isExpandable());
                }
                break;
            }
            case 16: {
                Dialog dialog = ((DialogFragment) this.target).getDialog();
                if (dialog instanceof BottomSheetDialog) {
                    ((BottomSheetDialog) dialog).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            }
            default:
                ((Function0) this.target).invoke();
                break;
        }
    }
}
