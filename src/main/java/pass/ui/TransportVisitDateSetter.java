/*
 * Callback that stores a chosen date, formatted as dd.MM.yyyy, in the PassKeyValue it receives and
 * shows the same text on a transport visit info view. Mode 0 updates the end-date input and the
 * range's end date. Any other mode updates the visit-date input and calls setDate on the range.
 */
package pass.ui;

import app.selratra.ru.selratra.domain.models.pass.PassKeyValue;
import app.selratra.ru.selratra.presentation.ui.view.PassTransportVisitInfoV2View;
import app.ui.helpers.DateFormats;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Date;

public final class TransportVisitDateSetter implements Function1 {
    public final int mode;
    public final Date date;
    public final PassTransportVisitInfoV2View view;

    public TransportVisitDateSetter(Date date, PassTransportVisitInfoV2View view, int mode) {
        this.mode = mode;
        this.date = date;
        this.view = view;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a PassKeyValue; any other type throws ClassCastException.
        PassKeyValue keyValue = (PassKeyValue) o;
        switch (mode) {
            case 0:
                // End date of the visit
                keyValue.setValue(DateFormats.formatDate(date, "dd.MM.yyyy"));
                // The value is read back after it is set, so the input and the range view show
                // what the key-value holds.
                this.view.getEndVisitDateInputView().getKeyInputColumnView().getInput().setText(keyValue.getValue());
                this.view.getTemporaryDateRangeView().setDateEnd(keyValue.getValue());
                return Unit.INSTANCE;
            default:
                // Uses the same pattern as mode 0, so the start and end texts in the range view
                // share one format.
                keyValue.setValue(DateFormats.formatDate(date, "dd.MM.yyyy"));
                this.view.getVisitDateInputView().getKeyInputColumnView().getInput().setText(keyValue.getValue());
                this.view.getTemporaryDateRangeView().setDate(keyValue.getValue());
                return Unit.INSTANCE;
        }
    }
}
