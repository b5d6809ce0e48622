/*
 * Routes results of a vote-list load back into VotePresenter, with kind choosing the handler: 0
 * and 2 pass loaded items on, 1 handles a failed page load, and other kinds map the presenter's
 * current state to a fallback before reporting the error.
 */
package app.votes;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import lang.Unit2;

public final class VotePageCallbacks implements Function1 {
    public final int kind;
    public final VotePresenter presenter;

    public VotePageCallbacks(VotePresenter votePresenter, int kind) {
        this.kind = kind;
        this.presenter = votePresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        VotePresenter votePresenter = this.presenter;
        switch (this.kind) {
            case 0:
            case 2:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "items");
                votePresenter.onItemsLoaded(list);
                break;
            case 1:
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                votePresenter.setState(2);
                // Reopens pagination, which loadPage closed before subscribing, so the same page
                // can be requested again.
                votePresenter.page.setPaginationAvailable(true);
                votePresenter.onBaseError(error);
                break;
            default:
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable, "it");
                int state = votePresenter.state;
                int newState = 2;
                if (state != 3) {
                    // Fallback mapping: 3 to 2, 5 to 4, 7 to 6, any other state to 0; a failure in
                    // state 7 leaves state 6.
                    newState = state != 5 ? state != 7 ? 0 : 6 : 4;
                }
                votePresenter.setState(newState);
                votePresenter.onBaseError(throwable);
                break;
        }
        return Unit2.INSTANCE;
    }
}
