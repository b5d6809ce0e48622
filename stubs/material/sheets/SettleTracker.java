// Stand-in for material's SideSheetBehavior.StateSettlingTracker (added in material 1.8; the build has 1.4.0).
package sheets;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.ui.list2.ViewActionRunnable;

/** Keeps a side sheet settling frame by frame until its drag helper stops, then applies targetState. */
public final class SettleTracker {
    public final SideSheetBehavior behavior;
    public int targetState;
    public boolean settlingPosted;

    public SettleTracker(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    /** Posts one settling step on the next animation frame unless one is already pending. */
    public void settleToState(int state) {
        View view = behavior.p == null ? null : behavior.p.get();
        if (view == null) {
            return;
        }
        targetState = state;
        if (!settlingPosted) {
            ViewCompat.postOnAnimation(view, new ViewActionRunnable(11, this));
            settlingPosted = true;
        }
    }
}
