package app.api;

import payment.PaymentParams;

import hg.j_2;

/**
 * fetchPaymentLink takes the target url alongside the payment parameters.
 */
public interface PaymentsApi {
    j_2 fetchPaymentLink(String url, PaymentParams paymentParams);

    j_2 fetchPayments();
}
