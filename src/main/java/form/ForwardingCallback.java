/*
 * One adapter class serving three callback roles over a single target object: a swipe-to-refresh
 * listener that reloads a VoteFormFragment, an Rx consumer that forwards items to FormCallbacks,
 * and a screen factory that builds a VoteFormFragment from a TypedPayload. Only accept reads kind;
 * the other methods cast target directly, so target must have the type the invoked method expects
 * or a ClassCastException follows.
 */
package form;

import android.view.View;

import androidx.core.os.BundleKt;

import app.navigation.ScreenFactory;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import vote.result.TypedPayload;

public final class ForwardingCallback implements SwipeRefreshLayout.OnRefreshListener, ScreenFactory, Consumer {

    public final int kind;
    public final Object target;

    public ForwardingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
            VoteFormFragment voteFormFragment = (VoteFormFragment) this.target;
            String str = voteFormFragment.getVoteId();
            // Without a vote id nothing reloads and the error view is left as it is.
            if (str != null) {
                voteFormFragment.getPresenter().loadVoteForm(5, str);
                View errorView = voteFormFragment.getErrorInternetConnectionView();
                if (errorView != null) {
                    // 8 is View.GONE, so the connection error view is hidden once the reload has
                    // been requested.
                    errorView.setVisibility(8);
                }
            }
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 2:
            ((FormCallbacks) this.target).invoke(obj);
            return;

            default:
            ((FormCallbacks) this.target).invoke(obj);
            return;
        }
    }

    @Override
    public Object create(Object obj) {
            TypedPayload typedPayload = (TypedPayload) this.target;
            VoteArgs arg = (VoteArgs) typedPayload.payload;
            VoteFormFragment voteFormFragment = new VoteFormFragment();
            voteFormFragment.setArguments(BundleKt.bundleOf(new Pair<>("arg_value", arg)));
            return voteFormFragment;
    }
}
