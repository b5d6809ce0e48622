package app.ui.list2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A list's default one-argument callback, chosen by kind; kind 4 is the news list's choice
 * callback, which does nothing until the screen sets its own.
 */
public final class CommentPresenter implements Function1 {
    public final int kind;

    public CommentPresenter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
