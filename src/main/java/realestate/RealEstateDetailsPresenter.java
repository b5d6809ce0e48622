package realestate;

import java.util.ArrayList;
import java.util.List;

import app.selratra.base.BasePresenter;
import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.realestate.RealEstateAccount;
import app.selratra.ru.selratra.domain.models.realestate.RealEstateAccountDetails;
import collections.SwitchCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pass.ui.MenuItemValue;
import r2.RealEstateInteractor;
import realestate.details.RealEstateDetailsFragment;
import themes.Theme;

/**
 * Presenter of the real estate details screen: loads the account's details (GET /2.0/accounts/{id})
 * and shows its info rows, its object characteristics and its service organization. State 1 first
 * load, 2 error, 3 nothing to show, 4 shown, 5 reload of shown content.
 */
public final class RealEstateDetailsPresenter extends BasePresenter {
    public final RealEstateInteractor useCase;

    public RealEstateDetailsPresenter(RealEstateInteractor useCase) {
        this.useCase = useCase;
    }

    public final void load(int state, String accountId) {
        showStatus(state);
        RealEstateInteractor interactor = this.useCase;
        Function1 onLoaded = details -> {
            onDetailsLoaded((RealEstateAccountDetails) details);
            return Unit.INSTANCE;
        };
        safeSubscribe(interactor.wrapObservable(interactor.wrapCompletable(interactor.realEstateRepository.getRealEstateAccountDetails(accountId))), onLoaded, new SwitchCallback(7, this));
    }

    private void onDetailsLoaded(RealEstateAccountDetails details) {
        ArrayList<Object> rows = new ArrayList<>();
        RealEstateDetailsFragment fragment = (RealEstateDetailsFragment) getView();
        if (fragment != null) {
            Theme theme = fragment.resolveStartTheme();
            // One row per info entry, in the server's order: the account's, then the object's
            // characteristics, then its service organization's.
            List<RealEstateAccount.Info> infos = new ArrayList<>(details.getList());
            infos.addAll(details.getDetails().getObjectCharacteristics());
            infos.addAll(details.getDetails().getServiceOrganization());
            for (RealEstateAccount.Info info : infos) {
                // the row view needs an icon
                MenuItemValue row = new MenuItemValue(info.getType(), info.getTitle(), info.getValue(), R.drawable.ic_real_estate_1, false, 0);
                row.theme = theme;
                rows.add(row);
            }
            ((app.selratra.ru.selratra.presentation.ui.view.RealEstateColumnView) fragment.binding.columnView).setContent(rows, new SwitchCallback(6, fragment));
        }
        showStatus(rows.isEmpty() ? 3 : 4);
    }

    /** Maps a state onto the screen's views; state 0 and unknown states change nothing, as does a detached view. */
    public final void showStatus(int state) {
        RealEstateDetailsFragment fragment = (RealEstateDetailsFragment) getView();
        if (fragment == null) {
            return;
        }
        RealEstateDetailsFragment.Companion companion = RealEstateDetailsFragment.Companion;
        switch (state) {
            case 1:
                companion.applyVisibility(fragment, false, false, false, false, true);
                break;
            case 2:
            case 3:
                companion.applyVisibility(fragment, true, false, false, true, false);
                break;
            case 4:
                companion.applyVisibility(fragment, true, false, true, false, false);
                break;
            case 5:
                companion.applyVisibility(fragment, true, true, true, false, false);
                break;
            default:
                break;
        }
    }
}
