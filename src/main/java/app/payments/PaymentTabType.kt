package app.payments

/** The kinds of payment tab, named as the tab type strings the server sends: payments in processing and the payment history. */
enum class PaymentTabType {
    IN_PROCESSING,
    PAYMENTS_HISTORY
}
