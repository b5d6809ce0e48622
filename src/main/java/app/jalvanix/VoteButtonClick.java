/*
 * Click handler for a vote button. It receives the clicked Button, rejects null, and asks the
 * fragment to run a VoteButtonAction through runWithInternet, so the action only proceeds on the
 * fragment's internet-guarded path. The action gets the button captured at construction, not the
 * clicked argument.
 */
package app.jalvanix;

import app.selratra.ru.selratra.domain.models.form_v2.Button;
import app.selratra.ru.selratra.domain.models.votes.VoteView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class VoteButtonClick implements Function1 {
    public final Button button;
    public final int kind;
    public final JalvaNixFragment fragment;
    public final VoteView voteView;

    public VoteButtonClick(JalvaNixFragment jalvaNixFragment, VoteView voteView, Button button, int kind) {
        this.kind = kind;
        this.fragment = jalvaNixFragment;
        this.voteView = voteView;
        this.button = button;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds map to action kinds in reverse: 0 → 2, 1 → 1, any other → 0. For example,
        // VoteLoadHandler passes 0 for the start button, so its action runs kind 2 and is labelled
        // with the executing title.
        switch (this.kind) {
            case 0:
                Button button = (Button) obj;
                Intrinsics.checkNotNullParameter(button, "it");
                this.fragment.runWithInternet(new VoteButtonAction(this.fragment, this.voteView, this.button, 2));
                break;
            case 1:
                Button button2 = (Button) obj;
                Intrinsics.checkNotNullParameter(button2, "it");
                this.fragment.runWithInternet(new VoteButtonAction(this.fragment, this.voteView, this.button, 1));
                break;
            default:
                Button button3 = (Button) obj;
                Intrinsics.checkNotNullParameter(button3, "it");
                this.fragment.runWithInternet(new VoteButtonAction(this.fragment, this.voteView, this.button, 0));
                break;
        }
        return Unit.INSTANCE;
    }
}
