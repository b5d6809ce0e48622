/*
 * Function0 that passes a no-argument tap to one of the step-one view's click handlers, chosen by
 * kind: 0 the flat handler, 1 the organization handler, any other value the address handler. The
 * handler is fetched from the view on each call, so a handler replaced after construction is still
 * the one that runs.
 */
package pass.ui;

import app.selratra.ru.selratra.presentation.ui.view.RealEstateCreatingStep1View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RealEstateStep1Callback implements Function0 {
    public final int kind;
    public final RealEstateCreatingStep1View view;

    public RealEstateStep1Callback(RealEstateCreatingStep1View realEstateCreatingStep1View, int kind) {
        this.kind = kind;
        this.view = realEstateCreatingStep1View;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        RealEstateCreatingStep1View realEstateCreatingStep1View = this.view;
        switch (kind) {
            case 0:
                realEstateCreatingStep1View.getOnClickFlat().invoke();
                return unit;
            case 1:
                realEstateCreatingStep1View.getOnClickOrganization().invoke();
                return unit;
            default:
                realEstateCreatingStep1View.getOnClickAddress().invoke();
                return unit;
        }
    }
}
