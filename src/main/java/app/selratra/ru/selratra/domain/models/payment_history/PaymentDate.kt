package app.selratra.ru.selratra.domain.models.payment_history

/**
 * One entry of a payment history tab; its mapper is not written yet, so it holds no fields.
 */
class PaymentDate
