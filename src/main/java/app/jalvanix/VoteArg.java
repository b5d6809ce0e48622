/*
 * Holds one VoteItem and is Serializable; equality, hash code and text all come from that item
 * alone, so two wrappers around equal items compare equal and hash alike.
 */
package app.jalvanix;

import app.selratra.ru.selratra.domain.models.votes.VoteItem;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class VoteArg implements Serializable {
    public final VoteItem voteItem;

    public VoteArg(VoteItem voteItem) {
        // The null check here lets hashCode and toString use voteItem directly, with no check of
        // their own.
        Intrinsics.checkNotNullParameter(voteItem, "voteItem");
        this.voteItem = voteItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoteArg)) {
            return false;
        }
        return Intrinsics.areEqual(this.voteItem, ((VoteArg) obj).voteItem);
    }

    @Override
    public final int hashCode() {
        return this.voteItem.hashCode();
    }

    @Override
    public final String toString() {
        return "Arg(voteItem=" + this.voteItem + ")";
    }
}
