/*
 * Stops the RecyclerView's parent from intercepting a gesture that begins on the list, while never
 * claiming touch events itself.
 */
package app.ui.list2;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import recycler.ItemTouchHandler;

public final class DisallowInterceptTouchListener implements ItemTouchHandler {
    @Override // recycler.ItemTouchHandler
    public final boolean interceptTouch(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Action 0 is ACTION_DOWN, so the request is made once per gesture, at its start.
        if (e.getAction() == 0) {
            rv.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override // recycler.ItemTouchHandler
    public final void handleTouch(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }
}
