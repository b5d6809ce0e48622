package app.ui.list2;

import kotlin.Unit;

/**
 * One-argument callback of the list rows, with the body chosen by kind: 19 reports a notification
 * row whose check mark was toggled to its FeedAdapter's onChoose.
 */
public final class ActionHandler implements qh.b_2 {
    public final Object host;
    public final int kind;
    public final Object data;

    public ActionHandler(Object host, int kind, Object data) {
        this.host = host;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object D(Object value) {
        // Kind 19 is the only kind: the row's own item is reported, since the view toggled that
        // same object.
        ((FeedAdapter) this.host).onChoose.invoke(this.data);
        return Unit.INSTANCE;
    }
}
