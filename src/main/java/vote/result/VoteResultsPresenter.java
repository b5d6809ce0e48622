package vote.result;

import app.selratra.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import r2.FileDownloadInteractor;

/**
 * Loads a vote's results and hands the outcome to VoteResultCallback; the state codes drive the
 * visibility flags of VoteResultsFragment.
 */
public final class VoteResultsPresenter extends BasePresenter {
    public final FileDownloadInteractor interactor;

    public VoteResultsPresenter(FileDownloadInteractor interactor) {
        super();
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        this.interactor = interactor;
    }

    /**
     * Shows state first, then loads the results of method. Success goes to callback kind 1, failure
     * to kind 2, which shows state 2.
     */
    public final void run(int state, String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        setState(state);
        FileDownloadInteractor interactor = this.interactor;
        safeSubscribe(interactor.wrapObservable(interactor.wrapCompletable(interactor.fileRepository.getVoteResults(method))), new VoteResultCallback(this, 1), new VoteResultCallback(this, 2));
    }

    /**
     * 1 shows progress only, 2 the content with the empty text, 3 the content only, and 4 to 6 the
     * content with the list. 0 and any other code leave the views as they are.
     */
    public final void setState(int state) {
        VoteResultsFragment fragment = (VoteResultsFragment) getView();
        if (fragment == null) {
            return;
        }
        switch (state) {
            case 1:
                VoteResultsFragment.applyVisibility(fragment, 0x10);
                return;
            case 2:
                VoteResultsFragment.applyVisibility(fragment, 0x09);
                return;
            case 3:
                VoteResultsFragment.applyVisibility(fragment, 0x01);
                return;
            case 4:
            case 5:
            case 6:
                VoteResultsFragment.applyVisibility(fragment, 0x05);
                return;
            default:
                return;
        }
    }
}
