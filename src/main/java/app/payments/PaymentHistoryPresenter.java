/*
 * Presenter that holds the paging state of a payment-history list and starts its first-page load.
 * PaymentHistoryCallback writes page and endReached, and PaymentTabAction reads them for next-page
 * loads. loadPayments turns on loading, fetches page 0 for the given type, maps results through
 * mapPaymentsDateToViewModels, and subscribes callbacks 0 and 1.
 */
package app.payments;

import r2.PaymentHistoryInteractor;
import app.selratra.base.BasePresenter;
import app.selratra.ru.selratra.data.repositories.TaskDispatcher;
import tg.MappedObservable;
import historymapper.UserMapperViewModel;

import ui.tabs.load.MappingFunction;

public final class PaymentHistoryPresenter extends BasePresenter implements PaymentHistoryContract {

    /**
     * Index of the next page to fetch; it stays 0 until the first non-empty first-page result sets
     * it to 1.
     */
    public int page;
    public boolean endReached;
    public final PaymentHistoryInteractor paymentHistoryUseCase;
    public final UserMapperViewModel userMapperViewModel;

    public PaymentHistoryPresenter(PaymentHistoryInteractor paymentHistoryUseCase, UserMapperViewModel userMapperViewModel) {
        this.paymentHistoryUseCase = paymentHistoryUseCase;
        this.userMapperViewModel = userMapperViewModel;
    }

    public void loadPayments(String type) {
        PaymentHistoryFragment view = (PaymentHistoryFragment) this.getView();
        if (view != null) {
            view.setLoading(true);
        }
        final PaymentHistoryInteractor paymentHistoryUseCase = this.paymentHistoryUseCase;
        // The first load always uses index 0 regardless of the current page field, so calling it
        // again restarts from the top.
        final int page = 0;

        final MappingFunction mappingFunction = new MappingFunction(1, userMapperViewModel, UserMapperViewModel.class, "mapPaymentsDateToViewModels",
                "mapPaymentsDateToViewModels(Ljava/util/List;)Ljava/util/List;", 0, 0, 1);
        this.safeSubscribe(new MappedObservable(paymentHistoryUseCase.fetchPaymentHistory(page, type), new TaskDispatcher(26, mappingFunction), 1), new PaymentHistoryCallback(this, 0), new PaymentHistoryCallback(this, 1));
    }
}
