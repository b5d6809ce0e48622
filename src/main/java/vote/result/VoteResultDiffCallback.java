/*
 * Compares the old and new lists of question results for the adapter refresh in
 * VoteResultCallback. h and g give the old and new sizes; b matches two positions by question id,
 * while a asks whether the whole items are equal.
 */
package vote.result;

import app.selratra.ru.selratra.domain.models.votes.VoteQuestionResultItem;

import b2.r_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VoteResultDiffCallback extends r_2 {
    public final ArrayList<VoteQuestionResultItem> oldItems;
    public final List<VoteQuestionResultItem> newItems;

    public VoteResultDiffCallback(
            final ArrayList<VoteQuestionResultItem> oldItems,
            final List<VoteQuestionResultItem> newList
    ) {
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldItems = oldItems;
        this.newItems = newList;
    }

    @Override
    public final int h() {
        return oldItems.size();
    }

    @Override
    public final int g() {
        return newItems.size();
    }

    @Override
    public final boolean a(final int oldItemPosition, final int newItemPosition) {
        return Intrinsics.areEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    /**
     * An item with the same question id but any difference that breaks equals gives true here and
     * false from a.
     */
    @Override
    public final boolean b(int oldItemPosition, int newItemPosition) {
        final VoteQuestionResultItem oldResult = oldItems.get(oldItemPosition);
        final VoteQuestionResultItem newResult = newItems.get(newItemPosition);
        return Intrinsics.areEqual(
                oldResult.getQuestionResult().getQuestionId(),
                newResult.getQuestionResult().getQuestionId()
        );
    }
}
