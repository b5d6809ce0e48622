package vote.display;

import app.model.File;
import app.selratra.ru.selratra.presentation.ui.view.votes.VoteResultQuestionItemView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click forwarder of a vote result question: kind 0 passes an option's image click on to the
 * question's image click, kind 1 passes a file click on to the question's file click (url, title).
 */
public final class VoteResultHandler implements Function1 {
    public final VoteResultQuestionItemView questionView;
    public final int kind;

    public VoteResultHandler(VoteResultQuestionItemView questionView, int kind) {
        this.questionView = questionView;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            questionView.getOnImageClick().invoke(value);
        } else {
            File file = (File) value;
            questionView.getOnFileClick().invoke(file.url, file.title);
        }
        return Unit.INSTANCE;
    }
}
