/*
 * Holds the profile screen's numeric load state and pushes a matching visibility setting to the
 * attached ProfileFragment whenever the state changes. The two interactors are kept here for
 * ProfileTask and ResultHandler to start and finish loads.
 */
package profile;

import app.selratra.base.BasePresenter;

import r2.AuthorizationInteractor;
import r2.MenuLoadInteractor;

import kotlin.jvm.internal.Intrinsics;

public final class ProfilePresenter extends BasePresenter {
    public final AuthorizationInteractor authorizationUseCase;
    public final MenuLoadInteractor informationUseCase;
    /**
     * ProfileTask and ResultHandler read this value to choose transitions, such as 2 to 3 or 4 to
     * 5 when a refresh starts and back again when it fails.
     */
    public int state;

    public ProfilePresenter(MenuLoadInteractor informationUseCase, AuthorizationInteractor authorizationUseCase) {
        Intrinsics.checkNotNullParameter(informationUseCase, "informationUseCase");
        Intrinsics.checkNotNullParameter(authorizationUseCase, "authorizationUseCase");
        this.informationUseCase = informationUseCase;
        this.authorizationUseCase = authorizationUseCase;
    }

    public final void setState(int i) {
        this.state = i;
        // State 0 is recorded but leaves the view untouched.
        if (i == 0) {
            return;
        }
        // The state is stored before this lookup, so it is kept even when no view is attached.
        // States 2 and 3 share one visibility value and 4 and 5 share another; any value outside 1
        // to 5 is only stored.
        ProfileFragment profileFragment = (ProfileFragment) getView();
        if (profileFragment != null) {
            if (i == 1) {
                ProfileFragment.updateVisibility(profileFragment, 7);
            } else if (i == 2) {
                ProfileFragment.updateVisibility(profileFragment, 14);
            } else if (i == 3) {
                ProfileFragment.updateVisibility(profileFragment, 14);
            } else if (i == 4) {
                ProfileFragment.updateVisibility(profileFragment, 10);
            } else if (i == 5) {
                ProfileFragment.updateVisibility(profileFragment, 10);
            }
        }
    }
}
