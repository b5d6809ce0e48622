/*
 * Forwards a click to one of the three callbacks of a CalendarActionsView. kind 0 runs neutral,
 * kind 1 runs negative and any other value runs positive. Each callback is fetched from the view
 * when the click happens, not when the listener is created.
 */
package app.ui.list2;

import android.view.View;

import ru.selratra.sdk.uikit.view.CalendarActionsView;

public final class CalendarActionsClickListener implements View.OnClickListener {
    public final int kind;
    public final CalendarActionsView view;

    public CalendarActionsClickListener(CalendarActionsView calendarActionsView, int kind) {
        this.kind = kind;
        this.view = calendarActionsView;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.kind) {
            case 0:
                this.view.getOnNeutral().invoke();
                return;
            case 1:
                this.view.getOnNegative().invoke();
                return;
            default:
                this.view.getOnPositive().invoke();
                return;
        }
    }
}
