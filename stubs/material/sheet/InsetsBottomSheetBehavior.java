// Stand-in for material's BottomSheetBehavior inset state (R8 names o, p, q, s, t, u, v, w, m, Q), which 1.4.0 here doesn't expose.
package sheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;

/** A BottomSheetBehavior with the newer material's window-inset fields that its insets listener reads and writes. */
public class InsetsBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /** paddingBottomSystemWindowInsets: the bottom inset is added to the sheet's bottom padding. */
    public boolean o;
    /** paddingLeftSystemWindowInsets. */
    public boolean p;
    /** paddingRightSystemWindowInsets. */
    public boolean q;
    /** marginLeftSystemWindowInsets. */
    public boolean s;
    /** marginRightSystemWindowInsets. */
    public boolean t;
    /** marginTopSystemWindowInsets. */
    public boolean u;
    /** insetBottom: the last system-window bottom inset. */
    public int v;
    /** insetTop: the last system-bar top inset. */
    public int w;
    /** gestureInsetBottom: the last mandatory-gesture bottom inset. */
    public int m;

    private WeakReference<V> sheet;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        sheet = new WeakReference<>(child);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    /** updatePeekHeight(false): a collapsed sheet is laid out again so its peek height takes the new insets. */
    public void Q() {
        V view = sheet != null ? sheet.get() : null;
        if (view != null && getState() == STATE_COLLAPSED) {
            view.requestLayout();
        }
    }
}
