/*
 * Acts as a one-argument callback tied to a date-range view, with its kind choosing the target.
 * Kind 0 passes the string to onInputEnd, and any other kind passes it to onInputStart. Both
 * branches hide the view's error before passing the input on. The argument is cast to String
 * before the switch, so a non-String argument fails for either kind.
 */
package pass.ui;

import app.selratra.ru.selratra.presentation.ui.view.DateRangeInputView;

import lang.Unit2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DateRangeInputHandler implements Function1 {
    public final int kind;
    public final DateRangeInputView view;

    public DateRangeInputHandler(DateRangeInputView dateRangeInputView, int kind) {
        this.kind = kind;
        this.view = dateRangeInputView;
    }

    @Override // qh.Callback
    public final Object invoke(Object obj) {
        int kind = this.kind;
        kotlin.Unit unit2 = Unit2.INSTANCE;
        DateRangeInputView dateRangeInputView = this.view;
        String str = (String) obj;
        switch (kind) {
            case 0:
                int endDefault = 0;
                // A null input fails here, before hideError runs.
                Intrinsics.checkNotNullParameter(str, "input");
                dateRangeInputView.hideError();
                dateRangeInputView.getOnInputEnd().invoke(str);
                return unit2;
            default:
                int startDefault = 0;
                Intrinsics.checkNotNullParameter(str, "input");
                dateRangeInputView.hideError();
                dateRangeInputView.getOnInputStart().invoke(str);
                return unit2;
        }
    }
}
