/*
 * Serializable value holder for one VoteView, with equality and hash based only on that VoteView.
 */
package form;

import app.selratra.ru.selratra.domain.models.votes.VoteView;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class VoteAction implements Serializable {
    public final VoteView voteView;

    public VoteAction(VoteView voteView) {
        this.voteView = voteView;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoteAction)) {
            return false;
        }
        return Intrinsics.areEqual(this.voteView, ((VoteAction) obj).voteView);
    }

    public final int hashCode() {
        // Unlike equals, which tolerates null through Intrinsics.areEqual, this call needs a
        // non-null voteView.
        return this.voteView.hashCode();
    }

    public final String toString() {
        return "Action(voteView=" + this.voteView + ")";
    }
}
