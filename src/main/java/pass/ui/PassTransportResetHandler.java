/*
 * Kotlin Function0 bound to a PassTransportVisitInfoV2View that fires one of the view's callbacks,
 * chosen by kind. Kind 0 sends the trimmed comment text with TRUE to onInputComment. Kind 1 fires
 * onClickTransportType and kind 3 fires onClickTransport. Kinds 2 and 5 both fire
 * onClickCalendarEnd. Kind 4 and any other value fire onClickCalendar.
 */
package pass.ui;

import app.selratra.ru.selratra.presentation.ui.view.PassTransportVisitInfoV2View;

import app.ui.helpers.UiExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PassTransportResetHandler implements Function0 {
    public final int kind;
    public final PassTransportVisitInfoV2View view;

    public PassTransportResetHandler(PassTransportVisitInfoV2View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PassTransportVisitInfoV2View passTransportVisitInfoV2View = this.view;
                // The comment is read at call time and trimmed before it is sent, paired with
                // Boolean.TRUE as the second argument.
                passTransportVisitInfoV2View.getOnInputComment().invoke(UiExtensionsKt.getTrimmedText(passTransportVisitInfoV2View.getCommentInputView().getInput()), Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.view.getOnClickTransportType().invoke();
                return Unit.INSTANCE;
            case 2:
                this.view.getOnClickCalendarEnd().invoke();
                return Unit.INSTANCE;
            case 3:
                this.view.getOnClickTransport().invoke();
                return Unit.INSTANCE;
            case 4:
                this.view.getOnClickCalendar().invoke();
                return Unit.INSTANCE;
            case 5:
                this.view.getOnClickCalendarEnd().invoke();
                return Unit.INSTANCE;
            default:
                this.view.getOnClickCalendar().invoke();
                return Unit.INSTANCE;
        }
    }
}
