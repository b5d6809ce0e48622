/*
 * One Function1 class serves three callbacks of the vote list screen, picked by kind. Kind 0 marks
 * a voted item as done in the adapter and refreshes that row. Kind 1 offsets the error view and
 * progress bar while a retry is pending. Any other kind opens a vote item through the fragment's
 * internet-checked runner.
 */
package app.votes;

import app.selratra.base.BaseSupportFragment;
import app.selratra.parcel.SwitchTask;
import app.selratra.ru.selratra.domain.models.votes.VoteItem;
import app.screens2.VoteListBinding;

import com.google.android.gms.internal.measurement.d5_2;

import form.VoteAction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import lang.Unit2;

import views.ViewUtils;

public final class VoteListCallbacks implements Function1 {
    /**
     * Selects the branch in invoke: 0, 1, or anything else for the default branch.
     */
    public final int kind;
    public final VoteListFragment view;

    public VoteListCallbacks(VoteListFragment voteListFragment, int kind) {
        this.kind = kind;
        this.view = voteListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        final VoteListFragment voteListFragment = this.view;
        switch (this.kind) {
            case 0:
                VoteAction action = (VoteAction) obj;
                Intrinsics.checkNotNullParameter(action, "it");
                VoteAdapter adapter = voteListFragment.adapter;
                String id = action.voteView.getVoteItem().getId();
                adapter.getClass();
                Intrinsics.checkNotNullParameter(id, "voteId");
                List list = adapter.items;
                Iterator it = list.iterator();
                // Linear search for the first item whose id matches; index ends at -1 when none
                // does, and then nothing is updated.
                int index = 0;
                while (true) {
                    if (it.hasNext()) {
                        if (Intrinsics.areEqual(((VoteItem) it.next()).getId(), id)) {
                            break;
                        }
                        index++;
                    } else {
                        index = -1;
                        break;
                    }
                }
                if (index >= 0 && index <= d5_2.s(list)) {
                    ((VoteItem) list.get(index)).setStatus(new VoteItem.Status("Пройден", "donesurvey"));
                    adapter.notifyItemChanged(index);
                }
                return Unit2.INSTANCE;
            case 1:
                int value = (Integer) obj;
                if (voteListFragment.retryPending) {
                    // Half the given value, truncated toward zero: 85 becomes 42.
                    int intValue = (int) (value * 0.5f);
                    VoteListBinding voteListBinding = voteListFragment.binding;
                    if (voteListBinding == null) {
                        // Reading binding before it is set throws here instead of reaching the
                        // views.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.applyPadding(voteListBinding.globalErrorView, null, null, intValue, 7);
                    VoteListBinding voteListBinding2 = voteListFragment.binding;
                    if (voteListBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.applyPadding(voteListBinding2.progressBar, null, null, intValue, 7);
                }
                return Unit2.INSTANCE;
            default:
                VoteItem voteItem = (VoteItem) obj;
                Intrinsics.checkNotNullParameter(voteItem, "it");
                BaseSupportFragment fragment = this.view;
                // The item is wrapped in a SwitchTask and handed to runWithInternet rather than
                // opened directly.
                fragment.runWithInternet(new SwitchTask(fragment, 1, voteItem));
                return Unit2.INSTANCE;
        }
    }
}
