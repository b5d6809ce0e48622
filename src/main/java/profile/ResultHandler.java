/*
 * Callbacks for profile loads, chosen by type: types 0 and 3 take the loaded List, and types 1, 2
 * and any other type take a Throwable. Success paths set state 4 and render the list on the
 * attached fragment. Failure paths adjust the state where needed and then hand the error to
 * onBaseError.
 */
package profile;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultHandler implements Function1 {
    public final int type;
    public final ProfilePresenter presenter;

    public ResultHandler(ProfilePresenter profilePresenter, int i) {
        this.type = i;
        this.presenter = profilePresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                List it = (List) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ProfilePresenter loadedPresenter = this.presenter;
                // Both success paths end in state 4 whatever state the load started from. For
                // example, a refresh begun at 2, which was moved to 3, also lands on 4.
                loadedPresenter.setState(4);
                ProfileFragment profileFragment = (ProfileFragment) loadedPresenter.getView();
                if (profileFragment != null) {
                    profileFragment.renderProfileElements(it);
                }
                return Unit.INSTANCE;
            case 1:
                Throwable loadError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(loadError, "it");
                ProfilePresenter failedPresenter = this.presenter;
                // A first load that fails lands in state 2, the state a later refresh turns into
                // 3.
                failedPresenter.setState(2);
                failedPresenter.onBaseError(loadError);
                return Unit.INSTANCE;
            case 2:
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                // Reports the error without touching the stored state.
                this.presenter.onBaseError(error);
                return Unit.INSTANCE;
            case 3:
                List items = (List) obj;
                Intrinsics.checkNotNullParameter(items, "it");
                ProfilePresenter reloadedPresenter = this.presenter;
                reloadedPresenter.setState(4);
                ProfileFragment reloadedFragment = (ProfileFragment) reloadedPresenter.getView();
                if (reloadedFragment != null) {
                    reloadedFragment.renderProfileElements(items);
                }
                return Unit.INSTANCE;
            default:
                Throwable reloadError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(reloadError, "it");
                ProfilePresenter retryPresenter = this.presenter;
                int currentState = retryPresenter.state;
                // Undoes the refresh step taken in ProfileTask: 3 returns to 2 and 5 returns to 4.
                // For example, a screen at 4 that refreshes (moving to 5) and fails ends back at
                // 4. Other states stay as they are.
                if (currentState == 3) {
                    retryPresenter.setState(2);
                } else if (currentState == 5) {
                    retryPresenter.setState(4);
                }
                retryPresenter.onBaseError(reloadError);
                return Unit.INSTANCE;
        }
    }
}
