/*
 * Loads the annual receipts list and the payments data for the receipts screen. It shows progress
 * on the view before each request, and ReceiptsPresenterCallback handlers clear it when results or
 * errors arrive. The annual load also stores the list's years and resets the selection to the
 * first year. Other callbacks change or read that selection through selectedIndex and
 * withSelectedYear. Payments pass through mapPaymentsToViewModel before reaching the success
 * callback.
 */
package callbacks;

import dispatch.ActionDispatcher;

import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptData;
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptList;

import app.selratra.base.BasePresenter;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.ui.list2.MultiplexedCallback;

import app.payments.mapping.ApiConfig;

import ui.tabs.load.MappingFunction;

import tg.b_2;
import tg.MappedObservable;

import r2.ReceiptsInteractor;
import r2.SupportInteractor;

public final class ReceiptsPresenter extends BasePresenter implements NotificationStatusAction {
    public final ApiConfig paymentsMapper;
    public final SupportInteractor paymentsUseCase;
    public final ReceiptsInteractor receiptsUseCase;
    /**
     * Set from a loaded ReceiptList's years; null until a list with years arrives.
     */
    public List years;
    /**
     * Position in years; reset to 0 whenever years are stored and rewritten by title lookups.
     */
    public Integer selectedIndex;

    public ReceiptsPresenter(ReceiptsInteractor receiptsUseCase, SupportInteractor paymentsUseCase, ApiConfig paymentsMapperViewModel) {
        super();
        this.receiptsUseCase = receiptsUseCase;
        this.paymentsUseCase = paymentsUseCase;
        this.paymentsMapper = paymentsMapperViewModel;
    }

    public final void loadAnnualReceipts() {
        ReceiptsView view = (ReceiptsView) getView();
        if (view != null) {
            ((ReceiptsFragment) view).showProgress(true);
        }
        ReceiptsInteractor useCase = receiptsUseCase;
        MappedObservable source = useCase.wrapObservable(useCase.wrapCompletable(useCase.receiptsRepository.fetchAnnualReceiptsList()));
        // Stores the available years before the list is shown
        ReceiptsPresenterCallback yearsCallback = new ReceiptsPresenterCallback(this, 9);
        ActionDispatcher onYears = new ActionDispatcher(8, yearsCallback);
        // Success goes to branch 10, which hides progress and shows the list; errors go to branch
        // 1.
        safeSubscribe(new b_2(source, 3, onYears), new ReceiptsPresenterCallback(this, 10), new ReceiptsPresenterCallback(this, 1));
    }

    public final void handleError(Throwable error) {
        ReceiptsView view = (ReceiptsView) getView();
        if (view != null) {
            ((ReceiptsFragment) view).showProgress(false);
        }
        // Progress is cleared first, so the spinner stops before the base error handling runs.
        onBaseError(error);
    }

    public final void showReceipts(ReceiptList list) {
        ReceiptsView view = (ReceiptsView) getView();
        if (view != null) {
            ((ReceiptsFragment) view).showProgress(false);
        }
        ReceiptsView view1 = (ReceiptsView) getView();
        if (view1 != null) {
            ((ReceiptsFragment) view1).showReceipts(list);
        }
    }

    public final void loadPayments(ReceiptData data) {
        ReceiptsView view = (ReceiptsView) getView();
        if (view != null) {
            ((ReceiptsFragment) view).showProgress(true);
        }
        SupportInteractor useCase = paymentsUseCase;
        MappedObservable source = useCase.wrapObservable(useCase.wrapCompletable(useCase.supportRepository.fetchPayments()));
        // Refers to ApiConfig.mapPaymentsToViewModel, which turns the fetched payments into a
        // payments view model before the callbacks see them.
        MappingFunction mapper = new MappingFunction(1, paymentsMapper, ApiConfig.class, "mapPaymentsToViewModel",
                "mapPaymentsToViewModel(Lapp/selratra/ru/selratra/domain/models/payments/Payments;)Lapp/selratra/ru/selratra/presentation/models/payments/PaymentsViewModel;",
                0, 0, 13);
        ActionDispatcher mapFunction = new ActionDispatcher(6, mapper);
        // Errors use branch 4, which calls onBaseError directly rather than handleError.
        safeSubscribe(new MappedObservable(source, mapFunction, 1), new MultiplexedCallback(this, 15, data), new ReceiptsPresenterCallback(this, 4));
    }

    public final void withSelectedYear(Function2 action) {
        List years = this.years;
        if (years != null) {
            Integer selectedIndex = this.selectedIndex;
            if (selectedIndex != null) {
                // Runs the action only when both years and a selected index exist, passing the
                // index first and the list second.
                action.invoke(selectedIndex.intValue(), years);
            }
        }
    }
}
