package app.ui.list2;

import android.view.View;

import ru.selratra.sdk.uikit.view.CalendarTopBarView;

/**
 * One listener class serves four buttons, chosen by action: 0 is the left arrow, 1 the right
 * arrow, 2 the year and any other value the month.
 */
public final class CalendarTopBarClickListener implements View.OnClickListener {
    public final int action;
    public final CalendarTopBarView topBarView;

    public CalendarTopBarClickListener(CalendarTopBarView calendarTopBarView, int i) {
        this.action = i;
        this.topBarView = calendarTopBarView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.topBarView.getOnLeft().invoke();
                return;
            case 1:
                this.topBarView.getOnRight().invoke();
                return;
            case 2: {
                CalendarTopBarView topBarView = this.topBarView;
                // Year and month are gated by the view's action flags, so a click while the
                // action is off is dropped instead of forwarded.
                if (topBarView.getHasActionByYear()) {
                    topBarView.getOnYear().invoke();
                }
                return;
            }
            default: {
                CalendarTopBarView topBarView = this.topBarView;
                if (topBarView.getHasActionByMonth()) {
                    topBarView.getOnMonth().invoke();
                }
                return;
            }
        }
    }
}
