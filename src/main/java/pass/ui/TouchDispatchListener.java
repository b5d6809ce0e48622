/*
 * Touch listener whose behaviour depends on type. Type 0 treats owner as a camera preview view and
 * calls its web view click callback on finger release. Any other type treats owner as n.a2_2 and
 * uses its handler L to schedule or cancel its runnable H around presses inside popup P.
 */
package pass.ui;

import android.view.MotionEvent;

import app.selratra.ru.selratra.presentation.ui.view.VideoCameraPreviewView;

public final class TouchDispatchListener implements android.view.View.OnTouchListener {
	public final int type;
    @androidx.annotation.NonNull
    public final java.lang.Object owner;
	
    public TouchDispatchListener(final int type, @androidx.annotation.NonNull final java.lang.Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        switch (type) {
            case 0:
                if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
                    ((VideoCameraPreviewView) owner).getOnClickWebView().invoke();
                }
                break;
            default:
                n.a2_2 owner = (n.a2_2) this.owner;
                final n.y1_2 runnable = owner.H;
                android.os.Handler handler = owner.L;
                final android.widget.PopupWindow popup = owner.P;
                final int action = event.getAction();
                final int x = (int)event.getX();
                // x and y are relative to the touched view and truncated to ints, then checked
                // against the popup size. With a 300 by 200 popup, a press at (150, 250) falls
                // outside and posts nothing.
                final int y = (int)event.getY();

                // A press inside the shown popup schedules the runnable, releasing cancels it.
                if (action == android.view.MotionEvent.ACTION_DOWN
                    && popup != null
                    && popup.isShowing()
                    && x >= (int)0
                    && x < popup.getWidth()
                    && y >= (int)0
                    && y < popup.getHeight()) {
                    handler.postDelayed(runnable, 250L);
                } else
                    if(action == android.view.MotionEvent.ACTION_UP) {
                        handler.removeCallbacks(runnable);
                    }
        }
        // Returning false in every case leaves the event unconsumed, so the view's own touch
        // handling still runs.
        return false;
    }
}
