/*
 * Loads real-estate accounts through the interactor and maps numeric statuses onto the fragment's
 * showState flags. load first shows the requested status, then subscribes with AccountListCallback
 * kinds 0 and 1, whose success branch stores accountList and calls back into showStatus with 3 or
 * 4.
 */
package app.realestate.account;

import app.selratra.base.BasePresenter;

import app.selratra.ru.selratra.domain.models.realestate.RealEstateAccountList;

import r2.RealEstateInteractor;

import kotlin.jvm.internal.Intrinsics;

public final class RealEstatePresenter extends BasePresenter {
    /**
     * Status 0 is the value showStatus ignores.
     */
    public static final int INITIAL_STATE = 0;
    public RealEstateAccountList accountList;
    public final RealEstateInteractor useCase;

    public RealEstatePresenter(RealEstateInteractor realEstateInteractor) {
        Intrinsics.checkNotNullParameter(realEstateInteractor, "realEstateUseCase");
        this.useCase = realEstateInteractor;
    }

    public final void load(int i) {
        showStatus(i);
        RealEstateInteractor realEstateInteractor = this.useCase;
        safeSubscribe(realEstateInteractor.wrapObservable(realEstateInteractor.wrapCompletable(realEstateInteractor.realEstateRepository.getRealEstateAccounts())), new AccountListCallback(this, 0), new AccountListCallback(this, 1));
    }

    public final void showStatus(int i) {
        // Status 0 and statuses outside 1 to 5 change nothing; without an attached view nothing
        // happens either.
        if (i != 0) {
            RealEstateFragment fragment = (RealEstateFragment) getView();
            if (fragment == null) {
                return;
            }
            if (i != 1) {
                if (i == 2) {
                    fragment.showState(true, false, false, true, false);
                } else if (i == 3) {
                    // Statuses 2 and 3 pass identical flags, so they look the same on screen.
                    fragment.showState(true, false, false, true, false);
                } else if (i == 4) {
                    fragment.showState(true, false, true, false, false);
                } else if (i == 5) {
                    fragment.showState(true, true, false, false, false);
                }
            } else {
                fragment.showState(false, false, false, false, true);
            }
        }
    }
}
