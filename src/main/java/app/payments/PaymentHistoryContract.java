package app.payments;

/**
 * What a payment history tab asks of its presenter: load the first page of payments of a type.
 */
public interface PaymentHistoryContract {
    void loadPayments(String type);
}
