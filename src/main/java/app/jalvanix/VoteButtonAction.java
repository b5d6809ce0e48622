/*
 * Runs later as the step behind a vote button. When invoked, it builds an argument from the vote
 * view and the button's action URL, wraps it in a TypedPayload, and passes it to
 * BaseMainFragment.setLeftButton on the stored fragment. The kind given to the constructor picks
 * the argument type, its label and the payload tag. Every branch returns Unit.
 */
package app.jalvanix;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.form_v2.Button;
import app.selratra.ru.selratra.domain.models.votes.VoteView;

import app.selratra.base.BaseMainFragment;

import kotlin.Unit;

import form.VoteArgs;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import vote.result.TypedPayload;
import vote.result.VoteArg;

public final class VoteButtonAction implements Function0 {
    public final Button button;
    public final int kind;
    public final JalvaNixFragment fragment;
    public final VoteView voteView;

    public VoteButtonAction(JalvaNixFragment jalvaNixFragment, VoteView voteView, Button button, int kind) {
        this.kind = kind;
        this.fragment = jalvaNixFragment;
        this.voteView = voteView;
        this.button = button;
    }

    @Override
    public final Object invoke() {
        // Kind 0 labels a VoteArgs with the button's own label under tag 11. Kind 1 sends a result
        // VoteArg, which takes no label, under tag 0. Any other kind also uses tag 11, but takes
        // the label from the vote_executing_title string resource.
        switch (this.kind) {
            case 0: {
                String label = this.button.getLabel();
                VoteArgs voteArgs = new VoteArgs(this.voteView, this.button.getAction().getUrl(), label);
                BaseMainFragment.setLeftButton(this.fragment, new TypedPayload(11, voteArgs));
                break;
            }
            case 1: {
                VoteArg resultArgs = new VoteArg(this.voteView, this.button.getAction().getUrl());
                BaseMainFragment.setLeftButton(this.fragment, new TypedPayload(0, resultArgs));
                break;
            }
            default: {
                JalvaNixFragment jalvaNixFragment = this.fragment;
                String title = jalvaNixFragment.getString(R.string.vote_executing_title);
                // A null resource string fails here with a named check, before VoteArgs is built.
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                VoteArgs voteArgs = new VoteArgs(this.voteView, this.button.getAction().getUrl(), title);
                BaseMainFragment.setLeftButton(jalvaNixFragment, new TypedPayload(11, voteArgs));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
