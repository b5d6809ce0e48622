/*
 * Zero-argument callback owned by an AppealsFragment that, depending on its kind, either reloads
 * the appeals list or opens the appeal screen from the fragment.
 */
package app.appeals;

import app.appeal.create.AppealArgs;
import app.appeal.create.AppealScreen;
import app.selratra.base.BaseMainFragment;

import cybenex.AppealsData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppealsRefreshAction implements Function0 {
    // Selects which of the combined actions this instance performs.
    public final int kind;
    public final AppealsFragment owner;

    public AppealsRefreshAction(AppealsFragment appealsFragment, int i) {
        this.kind = i;
        this.owner = appealsFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 checks connectivity and then starts a fresh load through the presenter; any other
        // kind opens the appeal screen.
        switch (this.kind) {
            case 0:
                AppealsFragment appealsFragment = this.owner;
                appealsFragment.checkInternetConnection();
                appealsFragment.getPresenter().loadAppeals();
                break;
            default:
                AppealsFragment appealsFragment2 = this.owner;
                AppealsData appealsData = appealsFragment2.getPresenter().appealsData;
                // appealId is null until a load has succeeded, because appealsData is written only
                // by the result handler.
                AppealArgs appealArgs = new AppealArgs(null, null, appealsData != null ? appealsData.appealId : null, 3);
                AppealScreen appealScreen = new AppealScreen(appealArgs);
                BaseMainFragment.setRightButton(appealsFragment2, appealScreen);
                break;
        }
        // Returns Unit to satisfy Function0; RetryClickListener discards it.
        return Unit.INSTANCE;
    }
}
