/*
 * Holds one inflated vote row and the adapter that made it, so binding can read the adapter's
 * colors. The VoteItemView is looked up once here, and a layout without it fails at creation.
 */
package app.votes;

import android.view.View;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.votes.VoteItemView;

import kotlin.jvm.internal.Intrinsics;

import recycler.BaseViewHolder;

public final class VoteViewHolder extends BaseViewHolder {
    public final VoteAdapter adapter;
    public final VoteItemView voteItemView;

    public VoteViewHolder(VoteAdapter voteAdapter, View view) {
        super(view);
        this.adapter = voteAdapter;
        View findViewById = view.findViewById(R.id.voteItemView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.voteItemView = (VoteItemView) findViewById;
    }
}
