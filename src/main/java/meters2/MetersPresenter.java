/*
 * Presenter for the meters screen that builds the meters request and tracks the selected tab.
 * buildMetersRequest picks the reduced or the full meters call based on MenuStorage. It wraps that
 * call through the SubscriptionInteractor and pairs it with a function reference to the matching
 * MeterMapper method inside a MappedObservable. setSelectedTab records the tab and updates the
 * attached MetersFragment.
 */
package meters2;

import app.selratra.base.BasePresenter;
import app.selratra.ru.selratra.data.local.MenuStorage;
import app.meters.mapping.MeterMapper;
import app.model.presentation.MetersPresentationModel;
import app.requests.ui.TaskDispatcher;

import tg.MappedObservable;

import r2.SubscriptionInteractor;

public final class MetersPresenter extends BasePresenter {

    public final SubscriptionInteractor metersUseCase;
    public final MenuStorage menuStorage;
    public final MeterMapper presentationMapper;
    public MetersPresentationModel presentationModel;
    public int selectedTab;

    public MetersPresenter(SubscriptionInteractor metersUseCase, MenuStorage menuStorage, MeterMapper presentationMapper) {
        super();
        this.metersUseCase = metersUseCase;
        this.menuStorage = menuStorage;
        this.presentationMapper = presentationMapper;
    }

    public final MappedObservable buildMetersRequest() {
        // The stored menu setting decides which repository call is used. Both branches share the
        // same wrapping and differ only in the repository call, the mapper, and the dispatcher
        // kind: 27 for reduced, 28 for full.
        if (this.menuStorage.isReduceMeters()) {
            final MappedObservable meterObservable = this.metersUseCase.wrapObservable(
                    this.metersUseCase.wrapCompletable(this.metersUseCase.subscriptionRepository.getReducedMeters())
            );

            // The name and signature strings describe the referenced MeterMapper method for the
            // function reference's metadata; the mapping itself runs through the reference's
            // invoke.
            ReducedMetersMapper reducedMetersMapper = new ReducedMetersMapper(
                    1, presentationMapper, MeterMapper.class, "mapReducedMetersToPresentationModels",
                    "mapReducedMetersToPresentationModels(Lapp/selratra/ru/selratra/domain/models/meters/reduced/ReducedMeters$Response;)Lapp/selratra/ru/selratra/presentation/ui/fragments/meters/counters/models/MetersPresentationModel;",
                    0, 0
            );
            return new MappedObservable(
                    meterObservable,
                    new TaskDispatcher(27, reducedMetersMapper),
                    1);
        } else {
            final MappedObservable meterObservable = this.metersUseCase.wrapObservable(
                    this.metersUseCase.wrapCompletable(this.metersUseCase.subscriptionRepository.getMeters()));

            MetersMapper metersMapper = new MetersMapper(
                    1, presentationMapper, MeterMapper.class, "mapMetersToPresentationModels",
                    "mapMetersToPresentationModels(Lapp/selratra/ru/selratra/domain/models/meters/common/Meters$Response;)Lapp/selratra/ru/selratra/presentation/ui/fragments/meters/counters/models/MetersPresentationModel;",
                    0, 0
            );
            TaskDispatcher dispatcher = new TaskDispatcher(28, metersMapper);
            return new MappedObservable(meterObservable, dispatcher, 1);
        }
    }


    public final void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
        // Tab 0 is only stored, while any other tab is pushed to the view when one is attached.
        // For example, setSelectedTab(2) calls showState(2), and setSelectedTab(0) calls nothing
        // on the view.
        if (selectedTab != 0) {
            MetersFragment view = (MetersFragment) getView();
            if (view != null) {
                view.showState(selectedTab);
            }
        }
    }
}
