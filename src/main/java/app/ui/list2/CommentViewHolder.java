/*
 * Row holder that keeps its adapter and the comment view found in the row layout when the holder
 * is created.
 */
package app.ui.list2;

import android.view.View;

import app.selratra.ru.selratra.R;

import recycler.BaseViewHolder;
import ru.selratra.sdk.uikit.view.CommentView;
import vote.result.VoteContentAdapter;

public final class CommentViewHolder extends BaseViewHolder {
    public final VoteContentAdapter listener;
    public final CommentView commentView;

    public CommentViewHolder(VoteContentAdapter listener, View view) {
        super(view);
        this.listener = listener;
        // The lookup result is cast without a null check, so the row layout must contain this id
        // for binding to work.
        this.commentView = (CommentView) view.findViewById(R.id.commentCV);
    }
}
