/*
 * Presents the receipt details screen. It holds the use cases and mappers it was given, the last
 * loaded ReceiptDetails and a payment state. ReceiptsTask starts a details load through
 * receiptsUseCase, and ReceiptDetailsHandler stores a successful result in details. payByForm then
 * reads details to fetch payments for the receipt's pay form action, so calling it before details
 * is set does nothing.
 */
package receiptdetails;

import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptAction;
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptData;
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptDetails;
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptInfo;

import app.ui.list2.MultiplexedCallback;

import collections.SwitchCallback;

import app.presentation.house.DispatchingTask;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import tg.MappedObservable;

import app.payments.mapping.ApiConfig;

import paymentstate.PaymentStateData;

import app.selratra.base.BasePresenter;

import receiptsmapper.ApiConfigProvider;

import ui.tabs.load.MappingFunction;

import r2.ReceiptsInteractor;
import r2.SupportInteractor;

public final class ReceiptsPresenter extends BasePresenter implements ReceiptsPresenterContract {
    public final ReceiptsInteractor receiptsUseCase;
    public final SupportInteractor paymentsUseCase;
    public final ApiConfigProvider receiptsMapper;
    public final ApiConfig paymentsMapper;
    /**
     * Null until a details load succeeds; payByForm returns early while it is null.
     */
    public ReceiptDetails details;
    public PaymentStateData paymentsState;

    public ReceiptsPresenter(ReceiptsInteractor receiptsInteractor, SupportInteractor supportInteractor, ApiConfigProvider apiConfigProvider, ApiConfig apiConfig) {
        // Each dependency is rejected if null before any field is stored.
        Intrinsics.checkNotNullParameter(receiptsInteractor, "receiptsUseCase");
        Intrinsics.checkNotNullParameter(supportInteractor, "paymentsUseCase");
        Intrinsics.checkNotNullParameter(apiConfigProvider, "receiptsMapperViewModel");
        Intrinsics.checkNotNullParameter(apiConfig, "paymentsMapperViewModel");
        this.receiptsUseCase = receiptsInteractor;
        this.paymentsUseCase = supportInteractor;
        this.receiptsMapper = apiConfigProvider;
        this.paymentsMapper = apiConfig;
    }

    // loads the payments for the receipt's pay form action, if there is one
    public final void payByForm() {
        Iterable actions;
        ReceiptDetails receiptDetails = this.details;
        // Returns without effect when details, its info or its actions are null, or when no action
        // is a pay form. When several actions are pay forms, the first in order is used.
        if (receiptDetails == null) {
            return;
        }
        Object obj = null;
        ReceiptInfo info2 = receiptDetails != null ? receiptDetails.getInfo() : null;
        if (info2 == null || (actions = info2.getActions()) == null) {
            return;
        }
        Iterator it = actions.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (((ReceiptAction) next).isPaymentPayForm()) {
                    obj = next;
                    break;
                }
            } else {
                break;
            }
        }
        ReceiptAction receiptAction = (ReceiptAction) obj;
        if (receiptAction == null) {
            return;
        }
        // The chosen action's data travels to the success callback together with the mapped
        // payments.
        ReceiptData data = receiptAction.getData();
        // Loading is shown only if a view is attached, but the payments fetch is subscribed either
        // way.
        ReceiptDetailsFragment receiptDetailsFragment = (ReceiptDetailsFragment) ((BasePresenter) this).getView();
        if (receiptDetailsFragment != null) {
            receiptDetailsFragment.setLoadingVisible(true);
        }
        SupportInteractor supportInteractor = this.paymentsUseCase;
        MappedObservable source = supportInteractor.wrapObservable(supportInteractor.wrapCompletable(supportInteractor.supportRepository.fetchPayments()));
        // Refers to ApiConfig.mapPaymentsToViewModel on paymentsMapper, which turns the fetched
        // Payments into a PaymentsViewModel before the callbacks see it.
        MappingFunction mappingFunction = new MappingFunction(1, this.paymentsMapper, ApiConfig.class, "mapPaymentsToViewModel", "mapPaymentsToViewModel(Lapp/selratra/ru/selratra/domain/models/payments/Payments;)Lapp/selratra/ru/selratra/presentation/models/payments/PaymentsViewModel;", 0, 0, 11);
        DispatchingTask dispatchingTask = new DispatchingTask(27, mappingFunction);
        // The mapped stream goes to a MultiplexedCallback holding this presenter and the action
        // data on success, and to a SwitchCallback holding this presenter on error.
        safeSubscribe(new MappedObservable(source, dispatchingTask, 1), new MultiplexedCallback(this, 11, data), new SwitchCallback(16, this));
    }
}
