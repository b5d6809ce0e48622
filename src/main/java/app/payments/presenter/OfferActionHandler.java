/*
 * One-argument callback for a PaymentFragment that acts according to kind. Kind 0 shows or hides
 * the offer list. Kind 1 runs a link action behind an internet check. Kind 2 turns on the
 * insurance card when the add label comes back. Any other kind recalculates surcharge, commission,
 * total and pay-button state from the amount the user typed. That recalculation writes the new sum
 * and a zeroed surcharge into the presenter's currentPayment details, then re-reads the
 * presenter's view before each UI update and skips the update when the view is null.
 */
package app.payments.presenter;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.InsuranceCardView;
import app.selratra.ru.selratra.presentation.ui.view.OfferListView;

import app.ui.helpers.UiExtensionsKt;

import calendar.ActionResult;

import callbacks.ActionCallback;

import kk.t_2;
import kk.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import offer.OfferSource;

import pass.ui.Link2;

import paymentinfo.PaymentDetails;
import paymentinfo.PaymentInfo;

public final class OfferActionHandler implements Function1 {

    public final int kind;
    public final PaymentFragment presenter;

    public OfferActionHandler(PaymentFragment presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        boolean visibility = false;
        Unit unit = Unit.INSTANCE;
        PaymentFragment presenter = this.presenter;
        switch (kind) {
            case 0: {
                boolean bool = (Boolean) p1;
                OfferListView offerList;

                // With the form visible, the list is looked up in the fragment's own view.
                // Otherwise it comes from offerListHolder, and a null holder means nothing is
                // shown or hidden.
                if (presenter.isFormVisible) {
                    offerList = (OfferListView) presenter.requireView().findViewById(R.id.offerListView);
                } else {
                    OfferSource offerSource = presenter.offerListHolder;
                    if (offerSource != null) {
                        offerList = (OfferListView) offerSource.invoke();
                    } else {
                        offerList = null;
                    }
                }

                if (offerList != null) {
                    // The list becomes visible only when the argument is true and the list's
                    // adapter has at least one value. Otherwise it is hidden, because visibility
                    // stays false.
                    if (bool) {
                        if (!((pass.ui.MultiTypeAdapter2) ((androidx.recyclerview.widget.RecyclerView) offerList.findViewById(R.id.offersListRV)).getAdapter()).values.isEmpty()) {
                            visibility = true;
                        }
                    }
                    UiExtensionsKt.setVisibilityGoneAnimatedDefault(offerList, visibility, visibility, 4);
                }
                return unit;
            }
            case 1: {
                Link2 link = (Link2) p1;
                Intrinsics.checkNotNullParameter(link, "link");

                // The link is wrapped in a callback and runs only through runWithInternet.
                ActionCallback callback = new ActionCallback(presenter, 18, link);

                presenter.runWithInternet(callback);
                return unit;
            }
            case 2: {
                ActionResult result = (ActionResult) p1;
                Intrinsics.checkNotNullParameter(result, "result");

                String closeLabel = InsuranceActionLabels.closeActionLabel;
                String code = result.code;

                Intrinsics.checkNotNullParameter(code, "action");

                // Only a code equal to the localized add label turns the insurance card on. Any
                // other code, the close label included, changes nothing. The card is never turned
                // off here.
                boolean equals = Intrinsics.areEqual(InsuranceActionLabels.addActionLabel, code);

                if (equals) {
                    InsuranceCardView view = presenter.getInsuranceCardView();
                    if (view != null) {
                        view.setTurnOn(true);
                    }
                }
                return unit;
            }
            default: {
                String input = (String) p1;
                Intrinsics.checkNotNullParameter(input, "it");
                // While isSumUpdating is true, input is ignored and nothing is recalculated or
                // written.
                if (presenter.isSumUpdating) {
                    return unit;
                }
                String amountText = u_2.a0(input, ",", ".");
                PaymentsPresenter paymentsPresenter = (PaymentsPresenter) presenter.getPresenter();

                PaymentFragment surchargeView = (PaymentFragment) paymentsPresenter.getView();

                // Every recalculation first clears the displayed surcharge. It then replaces the
                // second value of the details' surcharge pair with 0.0 and keeps the first.
                if (surchargeView != null) {
                    surchargeView.setSurcharge(0.0d);
                }

                PaymentInfo payment = paymentsPresenter.currentPayment;

                if (payment != null) {
                    PaymentDetails details = payment.details;

                    if (details != null) {
                        Object first = details.surcharge.getFirst();
                        Double zero = 0.0d;

                        details.surcharge = new kotlin.Pair(first, zero);
                    }
                }
                Double parsed = t_2.V(u_2.a0(amountText, " ", ""));

                // A null parse result counts as 0.0, so unreadable input takes the zero branch.
                double amount = parsed != null ? parsed.doubleValue() : 0.0d;

                boolean isEmpty = amountText.length() == 0;

                // Empty or zero input shows a zero commission and a zero total and disables the
                // pay button. The sum in details is left unchanged.
                if (isEmpty || amount == 0) {

                    boolean emptyOrZeroTotal = false;
                    PaymentFragment commissionView = (PaymentFragment) paymentsPresenter.getView();

                    if (commissionView != null) {
                        commissionView.setCommission(0.0d);
                    }
                    PaymentFragment totalView = (PaymentFragment) paymentsPresenter.getView();

                    if (totalView != null) {
                        totalView.setTotal(0.0d);
                    }
                    PaymentFragment buttonView = (PaymentFragment) paymentsPresenter.getView();

                    if (buttonView != null) {
                        buttonView.setPayButtonEnabled(emptyOrZeroTotal);

                        return unit;
                    }
                } else {
                    PaymentInfo currentPayment = paymentsPresenter.currentPayment;
                    if (currentPayment != null) {
                        PaymentDetails details = currentPayment.details;

                        if (details != null) {
                            // This local holds details.commissionPercent. For example, a sum of
                            // 1000 at 2 percent shows a commission of 1000 × 2 / 100 = 20 and a
                            // total of (2 / 100 + 1) × 1000 = 1020.
                            double surcharge = details.commissionPercent;
                            Object first = details.sum.getFirst();
                            Double enteredAmount = Double.parseDouble(u_2.a0(amountText, " ", ""));

                            // The parsed amount replaces the second value of the sum pair and
                            // keeps the first, so the later reads see the new amount.
                            details.sum = new kotlin.Pair(first, enteredAmount);
                            PaymentFragment commissionView = (PaymentFragment) paymentsPresenter.getView();

                            if (commissionView != null) {
                                double value = ((Number) details.sum.getSecond()).doubleValue();

                                commissionView.setCommission(value * surcharge / 100);
                            }
                            PaymentFragment totalView = (PaymentFragment) paymentsPresenter.getView();

                            if (totalView != null) {
                                double value = ((Number) details.sum.getSecond()).doubleValue();

                                totalView.setTotal((surcharge / 100 + 1) * value);
                            }
                            PaymentFragment buttonView = (PaymentFragment) paymentsPresenter.getView();

                            if (buttonView != null) {
                                boolean requireDisplayTotal = details.canPay;

                                double value = ((Number) details.sum.getSecond()).doubleValue();

                                // The pay button is enabled only when the computed total is
                                // non-zero and details.canPay is true.
                                if ((surcharge / 100 + 1) * value != 0.0d) {

                                    if (requireDisplayTotal) {
                                        visibility = true;
                                    }
                                }
                                buttonView.setPayButtonEnabled(visibility);
                            }
                        }
                    }
                }
                return unit;

            }
        }
    }
}
