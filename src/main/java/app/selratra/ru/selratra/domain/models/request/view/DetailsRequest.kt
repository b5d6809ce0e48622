package app.selratra.ru.selratra.domain.models.request.view

import app.selratra.ru.selratra.domain.models.request.Status
import app.selratra.ru.selratra.domain.models.request.list.Files

/**
 * Details of one service request; the wish and execute dates, paidAccrualsButton and control may
 * be null.
 */
data class DetailsRequest(
    val id: Long,
    val title: String,
    val requestDate: String,
    val description: String,
    val requester: String,
    val wishDate: String?,
    val wishTimeFrom: String?,
    val wishTimeTo: String?,
    val answer: Answer,
    val paidAccrualsButton: PaidAccrualsButton?,
    val defferedTo: String?,
    val executeDate: String?,
    val executeDateFrom: String?,
    val executeDateTo: String?,
    val status: Status,
    val parameters: Parameters,
    val control: Control?,
    val files: Files
)
