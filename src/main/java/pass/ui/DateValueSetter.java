/*
 * Writes a date captured at construction into the given PassKeyValue as dd.MM.yyyy text. It then
 * copies that text into one of two date inputs of the visit-info view: kind 0 targets the visit
 * date and any other kind the end-visit date. The key-value object is set first and the input text
 * is read back from it, so the two always hold the same string.
 */
package pass.ui;

import app.selratra.ru.selratra.domain.models.pass.PassKeyValue;
import app.selratra.ru.selratra.presentation.ui.view.PassPersonVisitInfoV2View;

import app.ui.helpers.DateFormats;
import lang.Unit2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class DateValueSetter implements Function1 {
    public final int kind;
    /**
     * Captured once; every call writes this same date, whatever value the key-value held before.
     */
    public final Date date;
    public final PassPersonVisitInfoV2View view;

    public DateValueSetter(Date date, PassPersonVisitInfoV2View passPersonVisitInfoV2View, int kind) {
        this.kind = kind;
        this.date = date;
        this.view = passPersonVisitInfoV2View;
    }

    @Override // qh.Callback
    public final Object invoke(Object obj) {
        int kind = this.kind;
        kotlin.Unit unit2 = Unit2.INSTANCE;
        PassPersonVisitInfoV2View passPersonVisitInfoV2View = this.view;
        Date date = this.date;
        PassKeyValue passKeyValue = (PassKeyValue) obj;
        switch (kind) {
            case 0:
                int visitFlags = PassPersonVisitInfoV2View.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(passKeyValue, "keyValue");
                // The pattern pads day and month to two digits each, joined by dots, with a
                // four-digit year last.
                passKeyValue.setValue(DateFormats.formatDate(date, "dd.MM.yyyy"));
                passPersonVisitInfoV2View.getVisitDateView().getKeyInputColumnView().getInput().setText(passKeyValue.getValue());
                return unit2;
            default:
                int endVisitFlags = PassPersonVisitInfoV2View.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(passKeyValue, "keyValue");
                passKeyValue.setValue(DateFormats.formatDate(date, "dd.MM.yyyy"));
                passPersonVisitInfoV2View.getEndVisitDateView().getKeyInputColumnView().getInput().setText(passKeyValue.getValue());
                return unit2;
        }
    }
}
