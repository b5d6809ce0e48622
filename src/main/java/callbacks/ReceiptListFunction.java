/*
 * Wraps a ReceiptsFragment and a ReceiptList as a one-argument callback, with the constructor
 * integer choosing the behavior. Branch 0 expects a ReceiptSummary2 and queues a PushActionTask.
 * Any other value expects a ServiceRow and queues an ActionCallback. Both tasks go through
 * runWithInternet on the fragment, and invoke always returns Unit.
 */
package callbacks;

import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptList;
import app.selratra.ru.selratra.fcm.PushActionTask;

import app.selratra.base.BaseSupportFragment;

import pass.ui.ReceiptSummary2;
import pass.ui.ServiceRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptListFunction implements Function1 {
    public final int branch;
    public final ReceiptsFragment presenter;
    public final ReceiptList receiptList;

    public ReceiptListFunction(ReceiptsFragment receiptsFragment, ReceiptList receiptList, int i) {
        this.branch = i;
        this.presenter = receiptsFragment;
        this.receiptList = receiptList;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseSupportFragment baseSupportFragment = this.presenter;
        switch (this.branch) {
            case 0:
                ReceiptSummary2 receiptSummary2 = (ReceiptSummary2) obj;
                Intrinsics.checkNotNullParameter(receiptSummary2, "value");
                ReceiptList receiptList = this.receiptList;
                baseSupportFragment.runWithInternet(new PushActionTask(baseSupportFragment, receiptList, receiptSummary2, 6));
                break;
            default:
                // The ServiceRow is only null-checked; the queued action is built from the stored
                // receipt list and fragment alone.
                Intrinsics.checkNotNullParameter((ServiceRow) obj, "it");
                ReceiptList receiptList2 = this.receiptList;
                baseSupportFragment.runWithInternet(new ActionCallback(receiptList2, 0, baseSupportFragment));
                break;
        }
        return Unit.INSTANCE;
    }
}
