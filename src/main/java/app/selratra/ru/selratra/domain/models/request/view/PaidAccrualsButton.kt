package app.selratra.ru.selratra.domain.models.request.view

import app.selratra.ru.selratra.domain.models.request.Status

/**
 * The optional paid accruals button of request details (Gson model): the invoice's title, id,
 * number, sum and payment status.
 */
data class PaidAccrualsButton(
    val title: String,
    val id: Long,
    val number: Long,
    val sum: Double,
    val status: Status?
)
