/*
 * Deferred actions for the profile screen, chosen by type: type 0 starts a first load, type 1
 * leaves the screen, and any other type refreshes. Loads go through the presenter's
 * MenuLoadInteractor and report back through ResultHandler instances. Those handlers move the
 * presenter state on success or failure and pass errors on.
 */
package profile;

import android.view.View;

import r2.MenuLoadInteractor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileTask implements Function0 {
    public final int type;
    public final ProfileFragment fragment;

    public ProfileTask(ProfileFragment profileFragment, int i) {
        this.type = i;
        this.fragment = profileFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ProfileFragment retryFragment = this.fragment;
                retryFragment.checkInternetConnection();
                ProfilePresenter presenter = retryFragment.getPresenter();
                // State 1 is set before subscribing, so the loading visibility appears before any
                // result. ResultHandler 0 receives the loaded list and ResultHandler 1 receives
                // the error.
                presenter.setState(1);
                MenuLoadInteractor menuLoadInteractor = presenter.informationUseCase;
                presenter.safeSubscribe(menuLoadInteractor.wrapObservable(menuLoadInteractor.wrapCompletable(menuLoadInteractor.menuRepository.getProfileInformation())), new ResultHandler(presenter, 0), new ResultHandler(presenter, 1));
                return Unit.INSTANCE;
            case 1:
                ProfileFragment closingFragment = this.fragment;
                closingFragment.requireActivity().onBackPressed();
                return Unit.INSTANCE;
            default:
                ProfileFragment refreshFragment = this.fragment;
                ProfilePresenter refreshPresenter = refreshFragment.getPresenter();
                int currentState = refreshPresenter.state;
                // A refresh moves 4 to 5 or 2 to 3, recording which screen it started from so
                // ResultHandler type 4 can fall back to it on error. Any other state is left as it
                // is while the request still runs.
                if (currentState == 4) {
                    refreshPresenter.setState(5);
                } else if (currentState == 2) {
                    refreshPresenter.setState(3);
                }
                MenuLoadInteractor refreshInteractor = refreshPresenter.informationUseCase;
                refreshPresenter.safeSubscribe(refreshInteractor.wrapObservable(refreshInteractor.wrapCompletable(refreshInteractor.menuRepository.getProfileInformation())), new ResultHandler(refreshPresenter, 3), new ResultHandler(refreshPresenter, 4));
                // The connection error view is hidden with 8, View.GONE, once the refresh has been
                // started.
                View errorView = refreshFragment.getErrorInternetConnectionView();
                if (errorView != null) {
                    errorView.setVisibility(8);
                }
                return Unit.INSTANCE;
        }
    }
}
