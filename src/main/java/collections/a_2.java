package collections;

import app.model.File;

import comments.CommentListener;

import kotlin.jvm.functions.Function1;

import lang.Unit2;

import vote.result.VoteContentAdapter;

/**
 * A merged project lambda under the name R8 gave it; kind 9 opens a comment's attached file
 * through the comment adapter's listener (VoteContentAdapter in comment mode keeps it in items).
 */
public final class a_2 implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only kind 9 is created in this build; the file must not be null.
        File file = (File) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "it");
        ((CommentListener) ((VoteContentAdapter) this.target).items).openFile(file);
        return Unit2.INSTANCE;
    }
}
