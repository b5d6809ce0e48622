package app.payments.presenter;

import kotlin.jvm.functions.Function0;

import paymentinfo.PaymentInfo;

/** What the payment form's presenter does: binds a payment to the form and loads payments. */
public interface PaymentsView {
    void bindPayments(PaymentInfo paymentInfo, boolean z);

    void bindPaymentDetails(PaymentInfo paymentInfo);

    void loadPayments(Function0 action);
}
