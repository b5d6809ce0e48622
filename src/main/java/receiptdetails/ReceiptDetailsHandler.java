/*
 * Handles the result of a receipt details request for a ReceiptsPresenter. With kind 0 it takes a
 * ReceiptDetails; with any other kind it takes a Throwable. Both branches first run the stored
 * callback, which ReceiptsTask supplies as a kind 0 ReceiptsLoadingTask that hides the loading
 * state. On success it saves the details in the presenter. If a fragment is attached, it refills
 * each section of the fragment's binding from the summary, alerts, detail groups and totals,
 * labels the pay button, and may start an automatic payment. Errors that carry a code go to the
 * fragment first and otherwise go to onBaseError.
 */
package receiptdetails;

import actions.DefaultAction;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.exception.SelratraException;
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptAction;
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptAlert;
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptDetails;
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptInfo;
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptKeyValue;
import app.selratra.ru.selratra.presentation.ui.view.PaymentInvoiceView;
import app.selratra.ru.selratra.presentation.ui.view.ReceiptColumnKeyValueView;
import app.selratra.ru.selratra.presentation.ui.view.ReceiptDetailsColumnCardView;
import app.selratra.ru.selratra.presentation.ui.view.WarningInfoColumnView;

import collections.CollectionUtils;
import collections.IndexUtils;
import collections.SetUtils;

import app.screens2.InvoiceViews;

import androidx.recyclerview.widget.DiffUtil;

import app.ui.helpers.UiExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import pass.ui.ContentGroup;
import pass.ui.DiffCallback;
import pass.ui.KeyValueItem;
import pass.ui.PassDetailsAdapter;
import pass.ui.ServiceRow;
import pass.ui.StatusInfo2;
import pass.ui.TextItem;
import pass.ui.ValueType;
import pass.ui.ValueItem;
import pass.ui.ViewActionHandler;
import pass.ui.WarningLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;


import retrofit2.HttpException;

import themes.Theme;

import lang.Unit2;

import views.ViewUtils;

/**
 * ReceiptsTask builds two instances per details request, with the same callback and presenter, one
 * for success and one for errors.
 */
public final class ReceiptDetailsHandler implements Function1 {
    /**
     * Runs before any other work in both branches, even when the presenter has no attached view.
     */
    public final /* synthetic */ Function0 callback;
    public final /* synthetic */ int kind;
    /**
     * Receives the loaded details in its details field and supplies the fragment through
     * getView(), which may return null.
     */
    public final /* synthetic */ ReceiptsPresenter presenter;

    public /* synthetic */ ReceiptDetailsHandler(Function0 callback, ReceiptsPresenter receiptsPresenter, int i8) {
        this.kind = i8;
        this.callback = callback;
        this.presenter = receiptsPresenter;
    }

    // kind 0 shows the loaded receipt details, otherwise handles the load error
    @Override
    public final Object invoke(Object obj) {
        int i10 = kind;
        kotlin.Unit unit2 = Unit2.INSTANCE;
        // z9 is reused. On success it ends true only when a pay form action exists. On error it
        // ends true only when the fragment reports that it handled the code.
        boolean z9 = false;
        ReceiptsPresenter this$0 = this.presenter;
        Function0 callback = this.callback;
        switch (i10) {
            case 0: {
                ReceiptDetails content = (ReceiptDetails) obj;
                Intrinsics.checkNotNullParameter(content, "content");
                // Runs before any view is touched, so the loading state is cleared even if a later
                // binding read throws.
                callback.invoke();
                // Stored before binding because the header check below reads presenter.details,
                // and so does payByForm, which this branch may start near its end.
                this$0.details = content;
                ReceiptDetailsFragment receiptDetailsFragment = (ReceiptDetailsFragment) this$0.getView();
                // With no attached fragment the whole binding block is skipped, but the details
                // stay stored and the header step below still runs with its own view check.
                if (receiptDetailsFragment != null) {
                    InvoiceViews invoiceViews = receiptDetailsFragment.binding;
                    // An unset binding throws UninitializedPropertyAccessException here instead of
                    // going on with null; every later read of binding repeats this check.
                    if (invoiceViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PaymentInvoiceView paymentInvoiceView = (PaymentInvoiceView) invoiceViews.warningView;
                    ReceiptInfo info2 = content.getInfo();
                    List summary;
                    if (info2 != null) {
                        summary = info2.getSummary();
                    } else {
                        summary = null;
                    }
                    // Each section is first set to GONE (8), so it stays hidden when its data is
                    // missing. It is passed to setVisibilityGoneAnimatedDefault with true only
                    // when that data exists.
                    paymentInvoiceView.setVisibility(8);
                    if (summary != null) {
                        UiExtensionsKt.setVisibilityGoneAnimatedDefault(paymentInvoiceView, true, false, 4);
                        Object receiptKeyValue = null;
                        // Only the first summary entry of type pay_amount is used; without one,
                        // the row's title and amount both stay null.
                        Iterator it = summary.iterator();
                        while (it.hasNext()) {
                            Object candidate = it.next();
                            if (Intrinsics.areEqual(((ReceiptKeyValue) candidate).getType(), "pay_amount")) {
                                receiptKeyValue = candidate;
                                break;
                            }
                        }
                        ReceiptKeyValue receiptKeyValue4 = (ReceiptKeyValue) receiptKeyValue;
                        String payTitle;
                        if (receiptKeyValue4 != null) {
                            payTitle = receiptKeyValue4.getTitle();
                        } else {
                            payTitle = null;
                        }
                        String payAmount;
                        if (receiptKeyValue4 != null) {
                            payAmount = receiptKeyValue4.getValue();
                        } else {
                            payAmount = null;
                        }
                        Object receiptKeyValue2 = null;
                        Iterator it2 = summary.iterator();
                        while (it2.hasNext()) {
                            Object candidate2 = it2.next();
                            // The first pay_status entry supplies the value and status for
                            // StatusInfo2; without one the row gets no status.
                            if (Intrinsics.areEqual(((ReceiptKeyValue) candidate2).getType(), "pay_status")) {
                                receiptKeyValue2 = candidate2;
                                break;
                            }
                        }
                        ReceiptKeyValue receiptKeyValue5 = (ReceiptKeyValue) receiptKeyValue2;
                        StatusInfo2 statusInfo2;
                        if (receiptKeyValue5 != null) {
                            statusInfo2 = new StatusInfo2(receiptKeyValue5.getValue(), receiptKeyValue5.getStatus());
                        } else {
                            statusInfo2 = null;
                        }
                        // Example: a summary with a pay_amount titled "To pay" with value "500"
                        // and a pay_status with value "Unpaid" gives a row with that title, amount
                        // "500" and an "Unpaid" status, drawn in the fragment's start theme.
                        ServiceRow serviceRow = new ServiceRow(payTitle, payAmount, null, statusInfo2, receiptDetailsFragment.resolveStartTheme());
                        InvoiceViews invoiceViews2 = receiptDetailsFragment.binding;
                        if (invoiceViews2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((PaymentInvoiceView) invoiceViews2.warningView).bind(serviceRow, new ViewActionHandler(18));
                        // Records that a summary section was filled; firstLayout's visibility
                        // further down follows this flag.
                        receiptDetailsFragment.setRefreshPending(true);
                    }
                    InvoiceViews invoiceViews3 = receiptDetailsFragment.binding;
                    if (invoiceViews3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ReceiptColumnKeyValueView receiptColumnKeyValueView = (ReceiptColumnKeyValueView) invoiceViews3.invoiceView;
                    ReceiptInfo info3 = content.getInfo();
                    List summary2;
                    if (info3 != null) {
                        summary2 = info3.getSummary();
                    } else {
                        summary2 = null;
                    }
                    receiptColumnKeyValueView.setVisibility(8);
                    if (summary2 != null) {
                        UiExtensionsKt.setVisibilityGoneAnimatedDefault(receiptColumnKeyValueView, true, false, 4);
                        // An entry is kept when its type is in either set: accruals, penalty, paid
                        // or date_to_pay. Kept entries stay in summary order, and every other
                        // type, such as pay_amount, is dropped from this column.
                        Set tableTypes = SetUtils.setOf(new String[]{"accruals", "penalty", "paid"});
                        Set dueDateTypes = SetUtils.setOf("date_to_pay");
                        Theme theme = receiptDetailsFragment.resolveStartTheme();
                        ArrayList arrayList = new ArrayList();
                        for (Object next : summary2) {
                            ReceiptKeyValue receiptKeyValue6 = (ReceiptKeyValue) next;
                            if (!IndexUtils.contains(tableTypes, receiptKeyValue6.getType()) && !IndexUtils.contains(dueDateTypes, receiptKeyValue6.getType())) {
                                continue;
                            }
                            arrayList.add(next);
                        }
                        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
                        Iterator it3 = arrayList.iterator();
                        while (it3.hasNext()) {
                            ReceiptKeyValue receiptKeyValue7 = (ReceiptKeyValue) it3.next();
                            String value = receiptKeyValue7.getValue();
                            String title = receiptKeyValue7.getTitle();
                            // A null title becomes an empty string, while the value is passed on
                            // unchanged even if it is null.
                            if (title == null) {
                                title = "";
                            }
                            arrayList2.add(new KeyValueItem(title, value, theme, 4));
                        }
                        InvoiceViews invoiceViews4 = receiptDetailsFragment.binding;
                        if (invoiceViews4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ReceiptColumnKeyValueView) invoiceViews4.invoiceView).setItems(arrayList2, new ViewActionHandler(23));
                        receiptDetailsFragment.setRefreshPending(true);
                    }
                    InvoiceViews invoiceViews5 = receiptDetailsFragment.binding;
                    if (invoiceViews5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    WarningInfoColumnView warningInfoColumnView = (WarningInfoColumnView) invoiceViews5.rowView;
                    ReceiptInfo info4 = content.getInfo();
                    List alerts;
                    if (info4 != null) {
                        alerts = info4.getAlerts();
                    } else {
                        alerts = null;
                    }
                    warningInfoColumnView.setVisibility(8);
                    if (alerts != null) {
                        // Unlike the other sections, this visibility call receives
                        // !alerts.isEmpty(), so it gets false for an empty list. Items are still
                        // set and the refresh flag is still raised in that case.
                        UiExtensionsKt.setVisibilityGoneAnimatedDefault(warningInfoColumnView, !alerts.isEmpty(), false, 4);
                        Theme theme2 = receiptDetailsFragment.resolveStartTheme();
                        ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(alerts, 10));
                        // Each alert becomes a TextItem with its text and a WarningLevel that
                        // WarningLevel.from derives from the alert's status.
                        for (ReceiptAlert receiptAlert : (List<ReceiptAlert>) alerts) {
                            String text = receiptAlert.getText();
                            WarningLevel.companion.getClass();
                            arrayList3.add(new TextItem(text, WarningLevel.from(receiptAlert.getStatus()), theme2));
                        }
                        InvoiceViews invoiceViews6 = receiptDetailsFragment.binding;
                        if (invoiceViews6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((WarningInfoColumnView) invoiceViews6.rowView).setItems(arrayList3, new DefaultAction(23));
                        receiptDetailsFragment.setRefreshPending(true);
                    }
                    InvoiceViews invoiceViews7 = receiptDetailsFragment.binding;
                    if (invoiceViews7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout linearLayout2 = invoiceViews7.firstLayout;
                    // firstLayout is shown only when isRefreshPending() is true, which each of the
                    // three sections above sets when it had data. The flag is passed as both
                    // boolean arguments.
                    boolean z10 = receiptDetailsFragment.isRefreshPending();
                    UiExtensionsKt.setVisibilityGoneAnimatedDefault(linearLayout2, z10, z10, 4);
                    InvoiceViews invoiceViews8 = receiptDetailsFragment.binding;
                    if (invoiceViews8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ReceiptDetailsColumnCardView receiptDetailsColumnCardView2 = (ReceiptDetailsColumnCardView) invoiceViews8.receiptContainer;
                    // details is a list of groups, each a list of ReceiptKeyValue; each group
                    // becomes one ContentGroup for the adapter.
                    List details = content.getDetails();
                    receiptDetailsColumnCardView2.setVisibility(8);
                    if (details != null) {
                        UiExtensionsKt.setVisibilityGoneAnimatedDefault(receiptDetailsColumnCardView2, true, false, 4);
                        Theme theme3 = receiptDetailsFragment.resolveStartTheme();
                        ArrayList arrayList4 = new ArrayList(CollectionUtils.sizeOrDefault(details, 10));
                        Iterator groups = details.iterator();
                        while (groups.hasNext()) {
                            List list = (List) groups.next();
                            // The group id is the decimal string of the list's hashCode, which
                            // under the List contract depends on the group's contents. Each row id
                            // is likewise taken from the entry's hashCode.
                            String valueOf = String.valueOf(list.hashCode());
                            ArrayList arrayList5 = new ArrayList();
                            for (Object next2 : list) {
                                // Entries of type sum never get a row of their own; they only
                                // supply the value of the utilities_name row below.
                                if (!Intrinsics.areEqual(((ReceiptKeyValue) next2).getType(), "sum")) {
                                    arrayList5.add(next2);
                                }
                            }
                            ArrayList arrayList6 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList5, 10));
                            Iterator it4 = arrayList5.iterator();
                            while (it4.hasNext()) {
                                ReceiptKeyValue receiptKeyValue8 = (ReceiptKeyValue) it4.next();
                                String valueOf2 = String.valueOf(receiptKeyValue8.hashCode());
                                // A utilities_name entry becomes a TITLE row labelled with its
                                // value, whose value is the group's first sum entry, or empty if
                                // there is none. Any other entry becomes a DESCRIPTION row showing
                                // its title (null becomes empty) and its value.
                                boolean isUtilitiesName = Intrinsics.areEqual(receiptKeyValue8.getType(), "utilities_name");
                                ValueType textRole = isUtilitiesName ? ValueType.TITLE : ValueType.DESCRIPTION;
                                String title2;
                                if (isUtilitiesName) {
                                    title2 = receiptKeyValue8.getValue();
                                } else {
                                    title2 = receiptKeyValue8.getTitle();
                                    if (title2 == null) {
                                        title2 = "";
                                    }
                                }
                                String str;
                                if (isUtilitiesName) {
                                    // a utilities row shows the group's sum as its value
                                    Object receiptKeyValue3 = null;
                                    Iterator it5 = list.iterator();
                                    while (it5.hasNext()) {
                                        Object candidate3 = it5.next();
                                        if (Intrinsics.areEqual(((ReceiptKeyValue) candidate3).getType(), "sum")) {
                                            receiptKeyValue3 = candidate3;
                                            break;
                                        }
                                    }
                                    ReceiptKeyValue receiptKeyValue9 = (ReceiptKeyValue) receiptKeyValue3;
                                    if (receiptKeyValue9 != null) {
                                        str = receiptKeyValue9.getValue();
                                    } else {
                                        str = null;
                                    }
                                    if (str == null) {
                                        str = "";
                                    }
                                } else {
                                    str = receiptKeyValue8.getValue();
                                }
                                // Example: the group [utilities_name "Water", sum "120", an entry
                                // titled "Meter" with value "45"] yields two rows: ("Water",
                                // "120", TITLE) and ("Meter", "45", DESCRIPTION).
                                arrayList6.add(new ValueItem(valueOf2, title2, str, textRole, theme3));
                            }
                            arrayList4.add(new ContentGroup(valueOf, arrayList6));
                        }
                        // Expects the detailsListRV RecyclerView inside the card to already hold a
                        // PassDetailsAdapter, whose items list is refilled in place.
                        PassDetailsAdapter passDetailsAdapter = (PassDetailsAdapter) ((androidx.recyclerview.widget.RecyclerView) receiptDetailsColumnCardView2.findViewById(R.id.detailsListRV)).getAdapter();
                        ArrayList oldItems = new ArrayList();
                        List items = passDetailsAdapter.items;
                        oldItems.addAll(items);
                        items.clear();
                        items.addAll(arrayList4);
                        // The copy in oldItems is taken before clear(), because items is the
                        // adapter's own list. Without the copy, DiffUtil would compare the new
                        // contents with themselves and dispatch no changes.
                        DiffUtil.calculateDiff(new DiffCallback(oldItems, items, 6)).dispatchUpdatesTo(passDetailsAdapter);
                    }
                    // Only the first total entry of type total_sum is used; a null total list acts
                    // like a list without one.
                    List total = content.getTotal();
                    Object totalSum = null;
                    if (total != null) {
                        Iterator it6 = total.iterator();
                        while (it6.hasNext()) {
                            Object candidate4 = it6.next();
                            if (Intrinsics.areEqual(((ReceiptKeyValue) candidate4).getType(), "total_sum")) {
                                totalSum = candidate4;
                                break;
                            }
                        }
                    }
                    ReceiptKeyValue receiptKeyValue10 = (ReceiptKeyValue) totalSum;
                    InvoiceViews invoiceViews9 = receiptDetailsFragment.binding;
                    if (invoiceViews9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view2 = invoiceViews9.sectionLayout;
                    view2.setVisibility(8);
                    int i8;
                    // When a total exists, its section shows a label from resources and the
                    // total's value, and text colours are reapplied for the start theme. The
                    // receipt card's margin argument is then 0; without a total it is 16.
                    if (receiptKeyValue10 != null) {
                        UiExtensionsKt.setVisibilityGoneAnimatedDefault(view2, true, false, 4);
                        InvoiceViews invoiceViews10 = receiptDetailsFragment.binding;
                        if (invoiceViews10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        invoiceViews10.amountText.setText(view2.getContext().getString(R.string.receipt_key_value_key_total));
                        InvoiceViews invoiceViews11 = receiptDetailsFragment.binding;
                        if (invoiceViews11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        invoiceViews11.totalText.setText(receiptKeyValue10.getValue());
                        receiptDetailsFragment.applyTextColors(receiptDetailsFragment.resolveStartTheme());
                        i8 = 0;
                    } else {
                        i8 = 16;
                    }
                    InvoiceViews invoiceViews12 = receiptDetailsFragment.binding;
                    if (invoiceViews12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.setMargins((ReceiptDetailsColumnCardView) invoiceViews12.receiptContainer, null, null, null, Integer.valueOf(i8), 7);
                    // The button text is the receipts_pay string, plus a space and the first
                    // pay_amount value when there is one. For example, a string "Pay" and a value
                    // "500" give "Pay 500".
                    String u7 = receiptDetailsFragment.getString(R.string.receipts_pay);
                    Intrinsics.checkNotNullExpressionValue(u7, "getString(...)");
                    ReceiptInfo info5 = content.getInfo();
                    if (info5 != null) {
                        List summary3 = info5.getSummary();
                        if (summary3 != null) {
                            Object payAmountValue = null;
                            Iterator it7 = summary3.iterator();
                            while (it7.hasNext()) {
                                Object candidate5 = it7.next();
                                if (Intrinsics.areEqual(((ReceiptKeyValue) candidate5).getType(), "pay_amount")) {
                                    payAmountValue = candidate5;
                                    break;
                                }
                            }
                            ReceiptKeyValue receiptKeyValue11 = (ReceiptKeyValue) payAmountValue;
                            if (receiptKeyValue11 != null) {
                                String payValue = receiptKeyValue11.getValue();
                                if (payValue != null) {
                                    u7 = u7 + ' ' + payValue;
                                }
                            }
                        }
                    }
                    InvoiceViews invoiceViews13 = receiptDetailsFragment.binding;
                    if (invoiceViews13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    invoiceViews13.actionButton.setText(u7);
                    // An automatic payment starts only when getStateLazy() yields true and loading
                    // has not started yet. ReceiptsTask kind 4 sets loadingStarted before calling
                    // payByForm.
                    if (((Boolean) receiptDetailsFragment.getStateLazy().getValue()).booleanValue() && !receiptDetailsFragment.isLoadingStarted()) {
                        receiptDetailsFragment.runWithInternet(new ReceiptsTask(receiptDetailsFragment, 4));
                    }
                }
                // the header is shown only when a pay form action exists
                ReceiptDetails receiptDetails = this$0.details;
                // details was assigned from content at the start of this branch. A null anywhere
                // along details, info or actions leaves z9 false, so the header is hidden.
                if (receiptDetails != null) {
                    ReceiptInfo info6 = receiptDetails.getInfo();
                    if (info6 != null) {
                        Iterable actions = info6.getActions();
                        if (actions != null) {
                            Object payFormAction = null;
                            for (Object next3 : actions) {
                                if (((ReceiptAction) next3).isPaymentPayForm()) {
                                    payFormAction = next3;
                                    break;
                                }
                            }
                            if (payFormAction != null) {
                                z9 = true;
                            }
                        }
                    }
                }
                // The view is fetched again, so a detached fragment skips the header step without
                // error.
                ReceiptDetailsFragment receiptDetailsFragment2 = (ReceiptDetailsFragment) this$0.getView();
                if (receiptDetailsFragment2 != null) {
                    InvoiceViews invoiceViews14 = receiptDetailsFragment2.binding;
                    if (invoiceViews14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    FrameLayout headerContainer = (FrameLayout) invoiceViews14.headerContainer;
                    ViewUtils.setVisible(headerContainer, z9);
                }
                return unit2;
            }
            default: {
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "error");
                callback.invoke();
                // Only HttpException and SelratraException carry a code the fragment can handle.
                // Every other error goes straight to onBaseError.
                if (error instanceof HttpException) {
                    ReceiptDetailsFragment receiptDetailsFragment3 = (ReceiptDetailsFragment) this$0.getView();
                    if (receiptDetailsFragment3 != null) {
                        // The fragment's return value decides whether onBaseError is also called.
                        z9 = receiptDetailsFragment3.handleErrorCode(((HttpException) error).code());
                    }
                } else if (error instanceof SelratraException) {
                    ReceiptDetailsFragment receiptDetailsFragment4 = (ReceiptDetailsFragment) this$0.getView();
                    if (receiptDetailsFragment4 != null) {
                        z9 = receiptDetailsFragment4.handleErrorCode(((SelratraException) error).getCode());
                    }
                }
                // z9 stays false when the error carries no code or no fragment is attached, so
                // both of these cases always reach onBaseError.
                if (!z9) {
                    this$0.onBaseError(error);
                }
                return unit2;
            }
        }
    }
}
