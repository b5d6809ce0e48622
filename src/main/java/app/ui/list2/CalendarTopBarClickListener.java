package app.ui.list2;

import android.view.View;

import ru.selratra.sdk.uikit.view.CalendarTopBarView;

/**
 * One listener class serves four buttons, chosen by action: 0 is back, 1 is close, 2 is previous,
 * and any other value is next.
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
                this.topBarView.onBackClick.a();
                return;
            case 1:
                this.topBarView.onCloseClick.a();
                return;
            case 2: {
                CalendarTopBarView topBarView = this.topBarView;
                // Previous and next are gated by the view's enabled flags, so a click while
                // disabled is dropped instead of forwarded.
                if (topBarView.isPreviousEnabled) {
                    topBarView.onPreviousClick.a();
                }
                return;
            }
            default: {
                CalendarTopBarView topBarView = this.topBarView;
                if (topBarView.isNextEnabled) {
                    topBarView.onNextClick.a();
                }
                return;
            }
        }
    }
}
