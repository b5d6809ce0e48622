// Stand-in for material's SideSheetBehavior (added in material 1.8; the build has 1.4.0).
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;

import sheets.SettleTracker;

/** Material's side sheet behavior under the names R8 gave its members: h state, i drag helper, p sheet view, y setStateInternal, A startSettling. */
public class SideSheetBehavior extends CoordinatorLayout.Behavior<View> {
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;

    public int h = 5;
    public ViewDragHelper i;
    public WeakReference<View> p;
    private final SettleTracker settleTracker = new SettleTracker(this);

    /** Records the new state and shows or hides the sheet view to match it. */
    public void y(int state) {
        if (h == state) {
            return;
        }
        h = state;
        View view = p == null ? null : p.get();
        if (view != null && state != STATE_SETTLING) {
            view.setVisibility(state == 5 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /** Slides the sheet towards the edge of the given state; without a drag helper the state is applied at once. */
    public void A(View child, int state, boolean releasing) {
        View parent = (View) child.getParent();
        int parentWidth = parent == null ? 0 : parent.getWidth();
        int left = state == STATE_EXPANDED ? parentWidth - child.getWidth() : parentWidth;
        boolean settling = i != null && (releasing ? i.settleCapturedViewAt(left, child.getTop()) : i.smoothSlideViewTo(child, left, child.getTop()));
        if (settling) {
            y(STATE_SETTLING);
            settleTracker.settleToState(state);
        } else {
            y(state);
        }
    }
}
