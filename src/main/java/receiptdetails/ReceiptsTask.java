/*
 * Runs one fragment action chosen by kind. Kinds 0 and 1 read the require-open-pay flag and the
 * Push from the fragment arguments and return that value. Kind 2 loads receipt details, kind 3
 * goes back, and any other kind starts payment by form; these return Unit. ReceiptDetailsHandler
 * uses kind 4 to start an automatic payment after details load.
 */
package receiptdetails;

import android.os.Bundle;

import app.selratra.ru.selratra.fcm.Push;

import kotlin.jvm.functions.Function0;

import lang.Unit2;

import r2.ReceiptsInteractor;

public final class ReceiptsTask implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ReceiptDetailsFragment view;

    public /* synthetic */ ReceiptsTask(ReceiptDetailsFragment receiptDetailsFragment, int i8) {
        this.kind = i8;
        this.view = receiptDetailsFragment;
    }

    // kind selects the action: read arguments, load details, go back or pay
    @Override
    public final Object invoke() {
        Object valueOf;
        switch (kind) {
            case 0:
                ReceiptDetailsFragment receiptDetailsFragment = this.view;
                Bundle bundle = receiptDetailsFragment.getArguments();
                if (bundle != null) {
                    // A missing arguments bundle and an absent key both make this kind return
                    // false.
                    valueOf = Boolean.valueOf(bundle.getBoolean("IS_REQUIRE_OPEN_PAY", false));
                } else {
                    valueOf = null;
                }
                return Boolean.valueOf(valueOf == Boolean.TRUE);
            case 1:
                ReceiptDetailsFragment receiptDetailsFragment2 = this.view;
                Bundle bundle2 = receiptDetailsFragment2.getArguments();
                if (bundle2 != null) {
                    // Returns null when there are no arguments or no PUSH entry.
                    valueOf = (Push) bundle2.getSerializable("PUSH");
                } else {
                    valueOf = null;
                }
                return (Push) valueOf;
            case 2:
                ReceiptDetailsFragment receiptDetailsFragment3 = this.view;
                // Loads details for the fragment's year and month. One kind 0 ReceiptsLoadingTask
                // is shared by the success and error handlers, so the loading state shown here is
                // hidden on either outcome.
                receiptDetailsFragment3.checkInternetConnection();
                ReceiptsPresenterContract receiptsPresenterContract = receiptDetailsFragment3.getPresenter();
                int i8 = receiptDetailsFragment3.getYear();
                int i9 = receiptDetailsFragment3.getMonth();
                ReceiptsPresenter receiptsPresenter = (ReceiptsPresenter) receiptsPresenterContract;
                ReceiptDetailsFragment receiptDetailsFragment4 = (ReceiptDetailsFragment) receiptsPresenter.getView();
                if (receiptDetailsFragment4 != null) {
                    receiptDetailsFragment4.setLoadingVisible(true);
                }
                ReceiptsLoadingTask receiptsLoadingTask = new ReceiptsLoadingTask(receiptsPresenter, 0);
                ReceiptsInteractor receiptsInteractor = receiptsPresenter.receiptsUseCase;
                receiptsPresenter.safeSubscribe(receiptsInteractor.wrapObservable(receiptsInteractor.wrapCompletable(receiptsInteractor.receiptsRepository.fetchDetailsReceipt2(i8, i9))), new ReceiptDetailsHandler(receiptsLoadingTask, receiptsPresenter, 0), new ReceiptDetailsHandler(receiptsLoadingTask, receiptsPresenter, 1));
                break;
            case 3:
                ((ReceiptDetailsFragment) this.view).requireActivity().onBackPressed();
                break;
            // Any other kind, such as the 4 passed by ReceiptDetailsHandler, marks loading as
            // started before calling payByForm. The handler checks isLoadingStarted() before
            // running this kind, so a later details result does not start the payment again.
            default:
                ReceiptDetailsFragment receiptDetailsFragment5 = this.view;
                receiptDetailsFragment5.setLoadingStarted(true);
                ((ReceiptsPresenter) ((ReceiptsPresenterContract) receiptDetailsFragment5.getPresenter())).payByForm();
                break;
        }
        return Unit2.INSTANCE;
    }
}
