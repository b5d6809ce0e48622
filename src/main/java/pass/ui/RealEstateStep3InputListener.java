/*
 * Turns each text change in the document number or document date field of a
 * RealEstateCreatingStep3View into one InputData for the view's onInput callback. The new text is
 * paired with the other field's current value, so every call carries both fields.
 */
package pass.ui;

import app.selratra.ru.selratra.presentation.ui.view.RealEstateCreatingStep3View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RealEstateStep3InputListener implements Function1 {
    public final int type;
    public final RealEstateCreatingStep3View stepView;

    public RealEstateStep3InputListener(RealEstateCreatingStep3View realEstateCreatingStep3View, int i) {
        this.type = i;
        this.stepView = realEstateCreatingStep3View;
    }

    @Override // qh.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            // Type 0 handles the number field: the new text goes second, after the current date
            // value.
            case 0:
                int i = 0;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                RealEstateCreatingStep3View realEstateCreatingStep3View = this.stepView;
                realEstateCreatingStep3View.getOnInput().invoke(new InputData(realEstateCreatingStep3View.getDocumentDateView().getValue(), str));
                return Unit.INSTANCE;
            // Any other type handles the date field: the new text goes first, before the current
            // number value, so InputData always receives date then number.
            default:
                int i2 = 0;
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                RealEstateCreatingStep3View realEstateCreatingStep3View2 = this.stepView;
                realEstateCreatingStep3View2.getOnInput().invoke(new InputData(str2, realEstateCreatingStep3View2.getDocumentNumberView().getValue()));
                return Unit.INSTANCE;
        }
    }
}
