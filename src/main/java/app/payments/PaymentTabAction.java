/*
 * Three no-argument actions bound to one PaymentHistoryFragment, picked by action code. Code 0
 * loads the next page, code 1 reads the PaymentTab stored under "TAB" in the fragment arguments,
 * and any other code loads the first page. Both load actions take the tab from getHistoryData and
 * do nothing when the tab or its type is null. The next-page action works directly on the
 * presenter, using its page and endReached, and hands results to callbacks 4 and 5.
 */
package app.payments;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import lang.Unit2;
import app.selratra.ru.selratra.data.repositories.TaskDispatcher;
import tg.MappedObservable;
import historymapper.UserMapperViewModel;

import ui.tabs.load.MappingFunction;

public final class PaymentTabAction implements Function0 {
    public final int action;
    public final PaymentHistoryFragment target;

    public PaymentTabAction(PaymentHistoryFragment paymentHistoryFragment, int action) {
        this.action = action;
        this.target = paymentHistoryFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                // Loads the next page of payments for the current tab
                PaymentHistoryFragment fragment = this.target;
                PaymentTab tab = fragment.getHistoryData();
                if (tab != null) {
                    String type = tab.type;
                    if (type != null) {
                        PaymentHistoryPresenter presenter = (PaymentHistoryPresenter) fragment.getPresenter();
                        // Once an empty page has set endReached, further scroll triggers return
                        // without showing the loading row or fetching.
                        if (!presenter.endReached) {
                            PaymentHistoryFragment view = (PaymentHistoryFragment) presenter.getView();
                            if (view != null) {
                                view.setLoadingItemVisible(true);
                            }
                            // Uses the presenter's current page, for example 1 right after the
                            // first page loaded, and PaymentHistoryCallback advances it only on
                            // success.
                            MappedObservable payments = presenter.paymentHistoryUseCase.fetchPaymentHistory(presenter.page, type);
                            MappingFunction mappingFunction = new MappingFunction(1, presenter.userMapperViewModel, UserMapperViewModel.class, "mapPaymentsDateToViewModels",
                                    "mapPaymentsDateToViewModels(Ljava/util/List;)Ljava/util/List;", 0, 0, 2);
                            TaskDispatcher mapper = new TaskDispatcher(28, mappingFunction);
                            // Callback 5 has no case of its own and runs the next-page failure
                            // branch through default.
                            presenter.safeSubscribe(new MappedObservable(payments, mapper, 1), new PaymentHistoryCallback(presenter, 4), new PaymentHistoryCallback(presenter, 5));
                        }
                    }
                }
                return Unit2.INSTANCE;
            }
            case 1: {
                // Reads the tab passed in the fragment arguments
                Bundle bundle = this.target.getArguments();
                if (bundle != null) {
                    // Unlike the other branches, this returns the tab itself, or null when there
                    // are no arguments or no tab under that key.
                    return (PaymentTab) bundle.getParcelable("TAB");
                }
                return null;
            }
            default: {
                // Loads the first page of payments for the current tab
                PaymentHistoryFragment fragment = this.target;
                PaymentTab tab = fragment.getHistoryData();
                if (tab != null) {
                    String type = tab.type;
                    if (type != null) {
                        ((PaymentHistoryPresenter) fragment.getPresenter()).loadPayments(type);
                    }
                }
                return Unit2.INSTANCE;
            }
        }
    }
}
