/*
 * Forwards a click on an AppTopBarView to one of its two callbacks. kind 0 runs the first action
 * and any other kind runs the second. The callback is read from the view at click time, so a
 * callback replaced after the listener is attached still takes effect.
 */
package app.ui.list2;

import android.view.View;

import ru.selratra.sdk.uikit.view.AppTopBarView;

public final class AppTopBarClickListener implements View.OnClickListener {
    public final int kind;
    public final AppTopBarView view;

    public AppTopBarClickListener(AppTopBarView appTopBarView, int kind) {
        this.kind = kind;
        this.view = appTopBarView;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.kind) {
            case 0:
                this.view.getOnClickFirstAction().invoke();
                return;
            default:
                this.view.getOnClickSecondAction().invoke();
                return;
        }
    }
}
