/*
 * Serializable arguments for VoteFormFragment, stored under "arg_value" by ForwardingCallback,
 * with field-wise equality over voteView, method and title.
 */
package form;

import app.selratra.ru.selratra.domain.models.votes.VoteView;

import hashing.HashCombiner;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class VoteArgs implements Serializable {
    public final VoteView voteView;
    public final String method;
    public final String title;

    public VoteArgs(VoteView voteView, String str, String str2) {
        this.voteView = voteView;
        this.method = str;
        this.title = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoteArgs)) {
            return false;
        }
        VoteArgs voteArgs = (VoteArgs) obj;
        // Each field is compared with Intrinsics.areEqual, which treats two nulls as equal.
        if (!Intrinsics.areEqual(this.voteView, voteArgs.voteView)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.method, voteArgs.method)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, voteArgs.title)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash mixes voteView, then method through HashCombiner.combine with 31 passed in, and
        // then adds the title's hash. Because their hashCode is called directly, voteView and
        // title must be non-null.
        int hashCode = this.voteView.hashCode() * 31;
        return this.title.hashCode() + HashCombiner.combine(hashCode, 31, this.method);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Arg(voteView=");
        sb.append(this.voteView);
        sb.append(", method=");
        sb.append(this.method);
        sb.append(", title=");
        // The output has the form Arg(voteView=..., method=..., title=...).
        return rh.i_2.e(sb, this.title, ')');
    }
}
