/*
 * Click listener that hands its stored comment to a callback. Every kind value takes the same
 * action, so the handler receives the comment on each click.
 */
package app.ui.list2;

import android.view.View;

import app.model.Comment;
import kotlin.jvm.functions.Function1;

public final class CommentClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 handler;
    public final Comment originalComment;

    public CommentClickListener(Function1 callback, Comment comment, int flags) {
        this.kind = flags;
        this.handler = callback;
        this.originalComment = comment;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
            this.handler.invoke(this.originalComment);
            return;
            default:
            this.handler.invoke(this.originalComment);
            return;
        }
    }
}
