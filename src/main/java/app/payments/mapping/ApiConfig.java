package app.payments.mapping;

import app.selratra.ru.selratra.domain.models.payments.Payments;

import paymentinfo.PaymentInfo;

/** Maps the payments response to the PaymentInfo the payment and receipt screens show. */
public interface ApiConfig {
    PaymentInfo map(Payments payments);
}
