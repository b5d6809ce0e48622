package meters2;

import java.util.List;

import app.model.presentation.MetersPresentationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result callbacks of the meters request. Kinds 0 (first load) and 3 (reload) take the loaded
 * meters: they are kept, shown, and the screen state becomes 4 (meters), 9 (messages only) or 6
 * (nothing). Any other kind takes the error: a refreshing state (3, 5, 7) drops back to its
 * resting state (2, 4, 6), any other state becomes 2, and the error goes to onBaseError.
 */
public final class PresenterCallback implements Function1 {
    public final MetersPresenter presenter;
    public final int kind;

    public PresenterCallback(MetersPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        MetersPresenter presenter = this.presenter;
        switch (kind) {
            case 0:
            case 3: {
                MetersPresentationModel model = (MetersPresentationModel) result;
                presenter.presentationModel = model;
                MetersFragment view = (MetersFragment) presenter.getView();
                if (view != null) {
                    view.showMeters(model);
                }
                boolean hasMessages = model.messages instanceof List && !((List) model.messages).isEmpty();
                presenter.setSelectedTab(!model.meters.isEmpty() ? 4 : hasMessages ? 9 : 6);
                return Unit.INSTANCE;
            }
            default: {
                int state = presenter.selectedTab;
                presenter.setSelectedTab(state == 3 || state == 5 || state == 7 ? state - 1 : 2);
                presenter.onBaseError((Throwable) result);
                return Unit.INSTANCE;
            }
        }
    }
}
