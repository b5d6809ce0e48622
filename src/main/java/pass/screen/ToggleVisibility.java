/*
 * Runnable that shows or hides the fragment's attached view when run. It uses GONE rather than
 * INVISIBLE, so a hidden view takes no layout space, and it does nothing if no view is attached at
 * run time.
 */
package pass.screen;

import android.view.View;

public final class ToggleVisibility implements Runnable {
    public final PassListFragment view;
    public final boolean visible;

    public ToggleVisibility(PassListFragment passListFragment, boolean z) {
        this.view = passListFragment;
        this.visible = z;
    }

    @Override
    public final void run() {
        View loadingView = this.view.attachedView;
        if (loadingView != null) {
            loadingView.setVisibility(this.visible ? View.VISIBLE : View.GONE);
        }
    }
}
