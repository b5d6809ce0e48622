/*
 * Bundles three one-argument callbacks for ReceiptsFragment, chosen by the constructor integer.
 * Branch 0 pairs a tapped summary's month with the presenter's selected year and passes them as
 * ReceiptsArgs to setRightButton. Branch 1 sizes the title text and progress bar from half of an
 * incoming integer. Any other branch asks the presenter to run an action on the selected year.
 * Branches 0 and 2 depend on the presenter's years and selectedIndex having been filled
 * beforehand.
 */
package callbacks;

import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptKeyValue;
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptSummary;
import app.selratra.ru.selratra.fcm.LambdaDispatcher;

import app.selratra.base.BaseMainFragment;

import app.screens2.DetailViews;

import java.util.Iterator;
import java.util.List;

import kk.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.list2.TextValue;

import receiptdetails.ReceiptsArgs;

import views.ViewUtils;

public final class ReceiptsFunction implements Function1 {
    public final int branch;
    public final ReceiptsFragment fragment;

    public ReceiptsFunction(ReceiptsFragment fragment, int i) {
        this.branch = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ReceiptsFragment receiptsFragment = this.fragment;
        switch (this.branch) {
            case 0:
                ReceiptSummary receiptSummary = (ReceiptSummary) obj;
                Intrinsics.checkNotNullParameter(receiptSummary, "receipt");
                // Picks the first summary entry whose type is "month"; match stays null if there
                // is none.
                Iterator<ReceiptKeyValue> it = receiptSummary.getSummary().iterator();
                Object match;
                while (true) {
                    if (!it.hasNext()) {
                        match = null;
                        break;
                    } else {
                        match = it.next();
                        if (Intrinsics.areEqual(((ReceiptKeyValue) match).getType(), "month")) {
                            break;
                        }
                    }
                }
                ReceiptKeyValue receiptKeyValue = (ReceiptKeyValue) match;
                String value3;
                Number toNumberOrNull;
                Number invoke;
                // Nothing happens if the month entry, its value or the parsed number is missing.
                if (receiptKeyValue != null && (value3 = receiptKeyValue.getValue()) != null && (toNumberOrNull = u_2.e0(value3)) != null) {
                    int intValue = toNumberOrNull.intValue();
                    ReceiptsPresenter receiptsPresenter = (ReceiptsPresenter) receiptsFragment.getPresenter();
                    List list = receiptsPresenter.years;
                    // The selected year's value is passed together with the month
                    if (list != null && (invoke = receiptsPresenter.selectedIndex) != null) {
                        // Integer.parseInt throws NumberFormatException if the selected year's
                        // value is not a plain integer, and the stored index has to lie within the
                        // years list.
                        BaseMainFragment.setRightButton(receiptsFragment, new ReceiptsArgs(Integer.parseInt(((ReceiptKeyValue) list.get(invoke.intValue())).getValue()), intValue, false, null, 60));
                    }
                }
                break;
            case 1:
                // Halves the incoming integer and truncates, so 125 becomes 62; the result is
                // applied to both views below.
                int intValue2 = (int) (((Integer) obj).intValue() * 0.5f);
                DetailViews detailViews = receiptsFragment.binding;
                if (detailViews == null) {
                    // An unset binding fails here with an uninitialized-property exception rather
                    // than a NullPointerException.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewUtils.setLayoutSize(detailViews.titleText, null, null, intValue2, 7);
                DetailViews detailViews2 = receiptsFragment.binding;
                if (detailViews2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewUtils.setLayoutSize(detailViews2.progressBar, null, null, intValue2, 7);
                break;
            default:
                Intrinsics.checkNotNullParameter((TextValue) obj, "it");
                ReceiptsPresenter receiptsPresenter2 = (ReceiptsPresenter) receiptsFragment.getPresenter();
                // withSelectedYear skips the LambdaDispatcher entirely until years and
                // selectedIndex are both set.
                receiptsPresenter2.withSelectedYear(new LambdaDispatcher(11, receiptsPresenter2));
                break;
        }
        return Unit.INSTANCE;
    }
}
