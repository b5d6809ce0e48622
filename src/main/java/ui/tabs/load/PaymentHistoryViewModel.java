/*
 * Loads the payment-history tabs for display. loadTabs gets the tabs observable from the
 * interactor's repository and wraps it twice through the interactor. It maps the emitted list to
 * PaymentTab view models through MappingFunction case 0, then subscribes through
 * BasePresenter.safeSubscribe with two TabsLoadCallback objects.
 */
package ui.tabs.load;

import app.selratra.base.BasePresenter;
import historymapper.UserMapperViewModel;
import r2.PaymentHistoryInteractor;
import kotlin.jvm.internal.Intrinsics;
import tg.MappedObservable;
import app.selratra.parcel.ActionCallback;

public final class PaymentHistoryViewModel extends BasePresenter {

    public final PaymentHistoryInteractor paymentHistoryUseCase;
    public final UserMapperViewModel userMapperViewModel ;
    public PaymentHistoryViewModel(
            PaymentHistoryInteractor paymentHistoryUse,
            UserMapperViewModel userMapperViewModel
    ) {

        // Null dependencies fail here, at construction, reported under their parameter names,
        // rather than later inside loadTabs.
        Intrinsics.checkNotNullParameter(paymentHistoryUse, "paymentHistoryUseCase");
        Intrinsics.checkNotNullParameter(userMapperViewModel, "userMapperViewModel");

        this.paymentHistoryUseCase = paymentHistoryUse;
        this.userMapperViewModel=userMapperViewModel;
    }

    public final void loadTabs() {
        MappedObservable mappedObservable = paymentHistoryUseCase.wrapObservable(
                paymentHistoryUseCase.wrapCompletable(paymentHistoryUseCase.paymentHistoryRepository.fetchTabs())
        );
        // The last argument, 0, selects the tab-mapping branch of MappingFunction.invoke. The name
        // and signature strings go only to FunctionReferenceImpl and do not choose the branch.
        MappingFunction mappingFunction = new MappingFunction(
                1,
                userMapperViewModel,
                UserMapperViewModel.class,
                "mapTabsToViewModels",
                "mapTabsToViewModels(Ljava/util/List;)Ljava/util/List;",
                0,
                0,
                0
        );

        ActionCallback actionCallback = new ActionCallback(
                1,
                mappingFunction
        );

        // Both TabsLoadCallback objects hold this presenter and differ only by their index, 0 or
        // 1.
        super.safeSubscribe(new MappedObservable(mappedObservable,actionCallback,1),
                new TabsLoadCallback(this, 0),
                new TabsLoadCallback(this, 1));
    }
}
