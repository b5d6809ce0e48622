package app.ui.list2;

import android.view.View;

import app.model.Comment;
import functions.Callback;

public final class CommentClickListener implements View.OnClickListener {
    public final int kind;
    public final Callback handler;
    public final Comment originalComment;

    public CommentClickListener(Callback callback, Comment comment, int flags) {
        this.kind = flags;
        this.handler = callback;
        this.originalComment = comment;
    }

    @Override
    public void onClick(View view) {
        // Both branches pass the same comment, so kind does not change behaviour. handler must be
        // non-null.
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
