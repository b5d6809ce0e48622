/*
 * Turns touch events on a LocalErrorView into swipe callbacks. A press records the start point on
 * the view, each move compares the current position with that point and may report a direction
 * code to the listener, and a release resets the stored point to the origin. Nothing is tracked
 * while the view's animation runs, and every event is reported as consumed.
 */
package app.ui.list2;

import android.view.MotionEvent;
import android.view.View;

import app.ui.helpers.Point;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ru.selratra.sdk.uikit.view.LocalErrorView;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final LocalErrorView view;
    public final Function1 listener;

    public SwipeTouchListener(LocalErrorView view, Function1 listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        LocalErrorView localErrorView = this.view;
        // performClick runs for every touch event before any other check, including events ignored
        // during animation.
        localErrorView.performClick();
        Intrinsics.checkNotNull(motionEvent);
        if (!localErrorView.isAnimationExecuting()) {
            // The action is compared with 0, 1 and 2, the MotionEvent codes for down, up and move;
            // other actions are ignored.
            int actionMasked = motionEvent.getAction();
            if (actionMasked != 0) {
                if (actionMasked == 1) {
                    Point touchPoint = localErrorView.touchPoint;
                    touchPoint.x = 0.0F;
                    touchPoint.y = 0.0F;
                    return true;
                }
                if (actionMasked == 2) {
                    // The listener can fire once per move event for as long as a threshold stays
                    // exceeded, so one drag may report the same code many times.
                    return onTouch(localErrorView, motionEvent);
                }
            } else {
                localErrorView.touchPoint = new Point(motionEvent.getX(), motionEvent.getY());
            }
        }
        return true;
    }

    private boolean onTouch(LocalErrorView view, MotionEvent event) {
        Point touchPoint = view.touchPoint;
        float startX = touchPoint.x;
        float startY = touchPoint.y;
        float currentX = event.getX();
        float currentY = event.getY();
        float deltaX = currentX - startX;
        float deltaY = currentY - startY;
        // 3 and 2: horizontal swipe (positive / negative), 1 and 0: vertical swipe (positive / negative)
        Number number;
        // A positive step needs more than 100 and a negative one more than 150, and horizontal is
        // tested before vertical. For example, deltaX -120 with deltaY 130 gives 1, because -120
        // fails both horizontal tests; deltaX 200 gives 3 whatever deltaY is.
        if (deltaX > 100.0F) {
            number = Integer.valueOf(3);
        } else if (Math.abs((double) deltaX) > 150.0) {
            number = Integer.valueOf(2);
        } else if (deltaY > 100.0F) {
            number = Integer.valueOf(1);
        } else if (Math.abs((double) deltaY) > 150.0) {
            number = Integer.valueOf(0);
        } else {
            number = null;
        }
        if (number != null) {
            int intValue2 = number.intValue();
            this.listener.invoke(Integer.valueOf(intValue2));
        }
        return true;
    }
}
