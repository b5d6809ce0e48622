/*
 * Pairs a VoteView with a method string as one Serializable value and rejects null for either at
 * construction. equals and hashCode both use exactly these two fields, so equal args always hash
 * alike, and toString starts with "Arg(voteView=" followed by the VoteView.
 */
package vote.result;

import app.selratra.ru.selratra.domain.models.votes.VoteView;

import java.io.Serializable;

import rh.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class VoteArg implements Serializable {
    public final VoteView voteView;
    public final String method;

    public VoteArg(final VoteView voteView, final String method) {
        Intrinsics.checkNotNullParameter(voteView, "voteView");
        Intrinsics.checkNotNullParameter(method, "method");
        this.voteView = voteView;
        this.method = method;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoteArg that)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.voteView, that.voteView)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.method, that.method)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the VoteView hash plus the method hash; both fields are checked
        // non-null, so neither call can throw.
        final int hash = this.voteView.hashCode() * 31;
        return this.method.hashCode() + hash;
    }

    @Override
    public String toString() {
        return i_2.e(new StringBuilder("Arg(voteView=").append(this.voteView).append(", method="), this.method, ')');
    }
}
