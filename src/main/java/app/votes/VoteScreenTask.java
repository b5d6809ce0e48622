/*
 * Function0 run by the vote list fragment to start loads: kind 0 checks the connection and loads
 * into state 1, and any other kind loads into state 7.
 */
package app.votes;

import kotlin.jvm.functions.Function0;

import lang.Unit2;

public final class VoteScreenTask implements Function0 {
    public final int kind;
    public final VoteListFragment view;

    public VoteScreenTask(VoteListFragment voteListFragment, int kind) {
        this.kind = kind;
        this.view = voteListFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.Unit unit = Unit2.INSTANCE;
        VoteListFragment voteListFragment = this.view;
        switch (kind) {
            case 0:
                voteListFragment.checkInternetConnection();
                VotePresenter presenter = voteListFragment.getPresenter();
                int idleState = VotePresenter.STATE_IDLE;
                // loadPage does nothing while pagination is closed, so this call may not start a
                // request.
                presenter.loadPage(1);
                return unit;
            default:
                voteListFragment.getPresenter().loadPage(7);
                return unit;
        }
    }
}
