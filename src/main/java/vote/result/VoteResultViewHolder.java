/*
 * Holds one vote-question row: the adapter that created it, plus the question view and divider
 * found by id in the inflated item, which VoteContentAdapter.g then fills in.
 */
package vote.result;

import android.view.View;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.votes.VoteResultQuestionItemView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class VoteResultViewHolder extends RecyclerView.ViewHolder {
    public final VoteContentAdapter adapter;

    public final VoteResultQuestionItemView questionView;
    public final View dividerView;

    public VoteResultViewHolder(VoteContentAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // A missing id makes the not-null check throw when the holder is created rather than later
        // during binding.
        View findViewById = itemView.findViewById(R.id.voteQuestionResultView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.questionView = (VoteResultQuestionItemView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.dividerV);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.dividerView = findViewById2;
    }
}
