/*
 * Presenter for a vote details screen. Construction reads the account and organization ids from
 * SecurePrefs once. Each attach pushes those ids into the file repository. loadVote then fetches a
 * VoteView by id through safeSubscribe, with VoteLoadHandler callbacks filling the view or
 * reporting the error. showNotice turns an integer load state into the four visibility flags of
 * the attached JalvaNixFragment.
 */
package app.jalvanix;

import app.selratra.base.BasePresenter;
import app.selratra.base.BaseView;

import app.secure.SecurePrefs;

import kotlin.text.StringsKt;

import r2.FileDownloadInteractor;

import kotlin.jvm.internal.Intrinsics;

public final class VotePresenter extends BasePresenter {
    public static final int classInit;
    public final long accountId;
    public final long orgId;
    public final FileDownloadInteractor voteUseCase;

    static {
        classInit = 0;
    }

    public VotePresenter(FileDownloadInteractor voteUseCase, SecurePrefs sharedPreferencesManager) {
        super();
        Long parsedAccountId;
        Intrinsics.checkNotNullParameter(voteUseCase, "voteUseCase");
        Intrinsics.checkNotNullParameter(sharedPreferencesManager, "sharedPreferencesManager");
        this.voteUseCase = voteUseCase;
        String accountIdText = sharedPreferencesManager.getAccountId();
        long orgIdValue = -1;
        // A missing or non-numeric account id becomes -1. For example, "42" gives 42, while "abc"
        // and null both give -1.
        this.accountId = (accountIdText == null || (parsedAccountId = StringsKt.toLongOrNull(accountIdText)) == null) ? -1 : parsedAccountId.longValue();
        String organizationId = sharedPreferencesManager.getOrganizationId();
        if (organizationId != null) {
            Long parsedOrgId = StringsKt.toLongOrNull(organizationId);
            // The organization id follows the same rule: it stays -1 unless the stored text parses
            // as a long.
            orgIdValue = parsedOrgId == null ? -1 : parsedOrgId.longValue();
        }
        this.orgId = orgIdValue;
    }

    public final void attachView(VoteContract view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.attach(view);
        FileDownloadInteractor fileDownloadInteractor = this.voteUseCase;
        // The ids are set again on every attach. Attach should come before loadVote, so the
        // repository already holds them when getVoteView runs.
        fileDownloadInteractor.fileRepository.setAccountId(this.accountId);
        fileDownloadInteractor.fileRepository.setOrgId(this.orgId);
    }

    @Override
    public final void attach(BaseView baseView) {
        // The generic attach is routed to attachView. A view that is not a VoteContract fails here
        // with ClassCastException.
        attachView((VoteContract) baseView);
    }

    public final void loadVote(int state, String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // The caller's state is shown before the request starts. Kind 0 handles the loaded
        // VoteView and kind 1 handles a failure.
        showNotice(state);
        FileDownloadInteractor fileDownloadInteractor = this.voteUseCase;
        safeSubscribe(fileDownloadInteractor.wrapObservable(fileDownloadInteractor.wrapCompletable(fileDownloadInteractor.fileRepository.getVoteView(id))), new VoteLoadHandler(this, 0), new VoteLoadHandler(this, 1));
    }

    /* Maps a load state to the visibility flags of the attached fragment; 0 and unknown states leave it as is. */
    public final void showNotice(int state) {
        if (state != 0) {
            VoteContract voteContract = (VoteContract) getView();
            if (voteContract != null) {
                // Because of this cast, only JalvaNixFragment can serve as the view.
                JalvaNixFragment jalvaNixFragment = (JalvaNixFragment) voteContract;
                // State 1 gives (false, false, false, true), 2 gives (true, false, true, false)
                // and 3 gives (true, false, false, false). States 4 and 5 both give (true, true,
                // false, false).
                if (state != 1) {
                    if (state == 2) {
                        jalvaNixFragment.updateVisibility(true, false, true, false);
                        return;
                    }
                    if (state == 3) {
                        jalvaNixFragment.updateVisibility(true, false, false, false);
                        return;
                    }
                    if (state == 4) {
                        jalvaNixFragment.updateVisibility(true, true, false, false);
                        return;
                    }
                    if (state == 5) {
                        jalvaNixFragment.updateVisibility(true, true, false, false);
                        return;
                    }
                } else {
                    jalvaNixFragment.updateVisibility(false, false, false, true);
                }
            }
        }
    }
}
