package app.api;

import payment.PaymentParams;

import io.reactivex.Single;

/**
 * fetchPaymentLink takes the target url alongside the payment parameters.
 */
public interface PaymentsApi {
    Single fetchPaymentLink(String url, PaymentParams paymentParams);

    Single fetchPayments();
}
