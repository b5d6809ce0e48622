/*
 * No-argument callback bound to one PassTransportInputInfoView. With kind 0 it fires the view's
 * transport click handler. With any other kind it passes the brand column's current value and TRUE
 * to the view's brand input handler. It always returns Unit.
 */
package pass.ui;

import app.selratra.ru.selratra.presentation.ui.view.PassTransportInputInfoView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PassTransportInputInfoCallback implements Function0 {
    public final int kind;
    public final PassTransportInputInfoView view;

    public PassTransportInputInfoCallback(PassTransportInputInfoView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                this.view.getOnClickTransport().invoke();
                break;
            default:
                PassTransportInputInfoView passTransportInputInfoView = this.view;
                // The brand value is read when the callback runs, not when it is created, so it
                // reflects whatever was typed at that moment.
                passTransportInputInfoView.getOnInputBrand().invoke(passTransportInputInfoView.getBrandKeyInputColumnView().getValue(), Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
