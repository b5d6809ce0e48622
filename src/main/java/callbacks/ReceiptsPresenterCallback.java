/*
 * Holds the presenter-side completion handlers for receipt loads, with the constructor integer
 * picking one of eleven code paths. Error branches hide progress or the refresh indicator, then
 * report through handleError or onBaseError. Success branches hide an indicator and pass the
 * ReceiptList to the view. Branches 6 and 9 only record the list's years in the presenter.
 * ReceiptsPresenter wires branches 9, 10 and 1 as the years, success and error handlers for the
 * annual load, and branch 4 for payment errors.
 */
package callbacks;

import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptKeyValue;
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptsPresenterCallback implements Function1 {
    public final int branch;
    public final ReceiptsPresenter presenter;

    public ReceiptsPresenterCallback(ReceiptsPresenter receiptsPresenter, int i) {
        this.branch = i;
        this.presenter = receiptsPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Branches that touch the UI re-read getView and skip that step when it returns null.
        ReceiptsPresenter receiptsPresenter = this.presenter;
        switch (this.branch) {
            case 0:
                ReceiptList receiptList = (ReceiptList) obj;
                Intrinsics.checkNotNullParameter(receiptList, "it");
                ReceiptsView receiptsView = (ReceiptsView) receiptsPresenter.getView();
                if (receiptsView != null) {
                    ((ReceiptsFragment) receiptsView).hideRefreshing();
                }
                // showReceipts also hides progress, so this path clears both the refresh and
                // progress indicators.
                receiptsPresenter.showReceipts(receiptList);
                return Unit.INSTANCE;
            case 1:
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "error");
                ReceiptsView receiptsView2 = (ReceiptsView) receiptsPresenter.getView();
                if (receiptsView2 != null) {
                    ((ReceiptsFragment) receiptsView2).showProgress(false);
                }
                // handleError hides progress a second time and then calls onBaseError.
                receiptsPresenter.handleError(error);
                return Unit.INSTANCE;
            case 2:
                ReceiptList receiptList2 = (ReceiptList) obj;
                Intrinsics.checkNotNullParameter(receiptList2, "content");
                ReceiptsView receiptsView3 = (ReceiptsView) receiptsPresenter.getView();
                if (receiptsView3 != null) {
                    ((ReceiptsFragment) receiptsView3).showProgress(false);
                }
                // Same effect as the default branch, differing only in how the null check reports
                // a missing list.
                receiptsPresenter.showReceipts(receiptList2);
                return Unit.INSTANCE;
            case 3:
                Throwable error2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error2, "error");
                ReceiptsView receiptsView4 = (ReceiptsView) receiptsPresenter.getView();
                if (receiptsView4 != null) {
                    ((ReceiptsFragment) receiptsView4).showProgress(false);
                }
                receiptsPresenter.handleError(error2);
                return Unit.INSTANCE;
            case 4:
                Throwable error3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error3, "error");
                ReceiptsView receiptsView5 = (ReceiptsView) receiptsPresenter.getView();
                if (receiptsView5 != null) {
                    ((ReceiptsFragment) receiptsView5).showProgress(false);
                }
                // Unlike the other error branches, this one skips handleError and reports straight
                // to onBaseError.
                receiptsPresenter.onBaseError(error3);
                return Unit.INSTANCE;
            case 5:
                Throwable error4 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error4, "it");
                ReceiptsView receiptsView6 = (ReceiptsView) receiptsPresenter.getView();
                if (receiptsView6 != null) {
                    ((ReceiptsFragment) receiptsView6).hideRefreshing();
                }
                // Clears the refresh indicator, and handleError then also clears progress.
                receiptsPresenter.handleError(error4);
                return Unit.INSTANCE;
            case 6:
                List<ReceiptKeyValue> years = ((ReceiptList) obj).getYears();
                if (years != null) {
                    // Whenever years are present the selection resets to the first entry; a list
                    // without years keeps the earlier years and selection.
                    receiptsPresenter.selectedIndex = 0;
                    receiptsPresenter.years = years;
                }
                break;
            case 7:
                ReceiptList receiptList3 = (ReceiptList) obj;
                ReceiptsView receiptsView7 = (ReceiptsView) receiptsPresenter.getView();
                if (receiptsView7 != null) {
                    ((ReceiptsFragment) receiptsView7).hideRefreshing();
                }
                ReceiptsView receiptsView8 = (ReceiptsView) receiptsPresenter.getView();
                if (receiptsView8 != null) {
                    // Calls the fragment directly instead of presenter.showReceipts, so progress
                    // is left as it is; a null list throws here.
                    Intrinsics.checkNotNull(receiptList3);
                    ((ReceiptsFragment) receiptsView8).showReceipts(receiptList3);
                    break;
                }
                break;
            case 8:
                Throwable error5 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error5, "error");
                ReceiptsView receiptsView9 = (ReceiptsView) receiptsPresenter.getView();
                if (receiptsView9 != null) {
                    ((ReceiptsFragment) receiptsView9).hideRefreshing();
                }
                receiptsPresenter.handleError(error5);
                return Unit.INSTANCE;
            case 9:
                // Same logic as branch 6; the annual load uses this branch to store years.
                List<ReceiptKeyValue> years2 = ((ReceiptList) obj).getYears();
                if (years2 != null) {
                    receiptsPresenter.selectedIndex = 0;
                    receiptsPresenter.years = years2;
                }
                break;
            default:
                // Reached for branch 10 and any other unlisted value; the annual load uses it as
                // its success handler.
                ReceiptList receiptList4 = (ReceiptList) obj;
                ReceiptsView receiptsView10 = (ReceiptsView) receiptsPresenter.getView();
                if (receiptsView10 != null) {
                    ((ReceiptsFragment) receiptsView10).showProgress(false);
                }
                Intrinsics.checkNotNull(receiptList4);
                receiptsPresenter.showReceipts(receiptList4);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
