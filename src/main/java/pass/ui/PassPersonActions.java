/*
 * No-argument action bound to a PassPersonVisitInfoV2View: case 0 fires the calendar click
 * callback, case 1 sends the comment, any other value fires the end-date calendar callback; each
 * returns Unit.
 */
package pass.ui;

import app.selratra.ru.selratra.presentation.ui.view.PassPersonVisitInfoV2View;
import app.ui.helpers.UiExtensionsKt;
import kotlin.Unit;

public final class PassPersonActions implements qh.a_2 {
    public final PassPersonVisitInfoV2View view;
    public final int caseIndex;

    public PassPersonActions(PassPersonVisitInfoV2View view, int caseIndex) {
        this.caseIndex = caseIndex;
        this.view = view;
    }

    @Override
    public final Object a() {
        switch (caseIndex) {
            case 0:
                this.view.getOnClickCalendar().invoke();
                return Unit.INSTANCE;
            case 1:
                PassPersonVisitInfoV2View view = this.view;
                // The comment is trimmed and sent with TRUE, whereas typing handled in
                // PassVisitInfoCallback sends it with FALSE.
                view.getOnInputComment().invoke(UiExtensionsKt.getTrimmedText(view.getCommentKeyInputColumnView().getInput()), Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.view.getOnClickCalendarEnd().invoke();
                return Unit.INSTANCE;
        }
    }
}
