/*
 * Runs one of two cleanups, chosen by kind, on the fragment of a ReceiptsPresenter. ReceiptsTask
 * passes a kind 0 instance as the shared callback of both ReceiptDetailsHandler branches, so the
 * loading state is hidden after both success and error. Neither branch does anything when the
 * presenter has no view.
 */
package receiptdetails;

import app.screens2.InvoiceViews;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.selratra.base.BasePresenter;

import lang.Unit2;

public final class ReceiptsLoadingTask implements Function0 {
    public final /* synthetic */ int kind;
    /**
     * Supplies the fragment through getView(), which may return null.
     */
    public final /* synthetic */ ReceiptsPresenter presenter;

    public /* synthetic */ ReceiptsLoadingTask(ReceiptsPresenter receiptsPresenter, int i8) {
        this.kind = i8;
        this.presenter = receiptsPresenter;
    }

    // kind 0 hides the loading state, otherwise the refresh state is reset
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                BasePresenter basePresenter = this.presenter;
                ReceiptDetailsFragment receiptDetailsFragment = (ReceiptDetailsFragment) basePresenter.getView();
                if (receiptDetailsFragment != null) {
                    receiptDetailsFragment.setLoadingVisible(false);
                }
                return Unit2.INSTANCE;
            default:
                BasePresenter basePresenter2 = this.presenter;
                ReceiptDetailsFragment receiptDetailsFragment2 = (ReceiptDetailsFragment) basePresenter2.getView();
                if (receiptDetailsFragment2 != null) {
                    InvoiceViews invoiceViews = receiptDetailsFragment2.binding;
                    if (invoiceViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The other kind ends a refresh: it stops the refresh indicator and enables
                    // the action button again. An unset binding throws
                    // UninitializedPropertyAccessException instead.
                    invoiceViews.refreshLayout.setRefreshing(false);
                    InvoiceViews invoiceViews2 = receiptDetailsFragment2.binding;
                    if (invoiceViews2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    invoiceViews2.actionButton.setEnabled(true);
                }
                return Unit2.INSTANCE;
        }
    }
}
