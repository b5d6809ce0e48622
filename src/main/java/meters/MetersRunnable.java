package meters;

import app.meters.mapping.MeterMapper;
import app.model.presentation.MetersPresentationModel;

import collections.SwitchCallback;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import meters2.MetersFragment;
import meters2.MetersPresenter;
import meters2.PresenterCallback;

import r2.SubscriptionInteractor;

import tg.MappedObservable;
import tg.b_2;

/**
 * The send button's action on the meters list (kind 3, run through runWithInternet): the readings
 * typed into the shown meters go to the server, as the reduced request when the menu has reduced
 * meters. On success the interactor flags history and consumption for a reload (SwitchCallback 23)
 * and the list loads again (callbacks 3 and 4, as a pull-to-refresh). A reading the mapper can't
 * read as a number shows its error and nothing is sent.
 */
public final class MetersRunnable implements Function0<Unit> {
    public final MetersFragment fragment;
    public final int kind;

    public MetersRunnable(MetersFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        MetersPresenter presenter = fragment.presenter;
        MetersPresentationModel model = presenter.presentationModel;
        // Nothing to send before the meters have loaded.
        if (model == null) {
            return Unit.INSTANCE;
        }
        SubscriptionInteractor interactor = presenter.metersUseCase;
        Single sent;
        try {
            sent = presenter.menuStorage.isReduceMeters()
                    ? interactor.subscriptionRepository.sendReducedMeters(MeterMapper.toReducedMeterRequest(model.meters))
                    : interactor.subscriptionRepository.sendMeters(MeterMapper.toMeterRequest(model.meters));
        } catch (NumberFormatException e) {
            presenter.onBaseError(e);
            return Unit.INSTANCE;
        }
        SwitchCallback flagReload = new SwitchCallback(23, interactor);
        Single answered = new b_2(interactor.wrapObservable(interactor.wrapCompletable(sent)), 3, answer -> flagReload.invoke(answer));
        // The meters stay shown with the refresh spinner while the readings go out.
        presenter.setSelectedTab(5);
        presenter.safeSubscribe(
                new MappedObservable(answered, answer -> presenter.buildMetersRequest(), 0),
                new PresenterCallback(presenter, 3),
                new PresenterCallback(presenter, 4));
        return Unit.INSTANCE;
    }
}
