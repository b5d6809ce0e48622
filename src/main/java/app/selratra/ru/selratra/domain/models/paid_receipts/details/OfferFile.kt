package app.selratra.ru.selratra.domain.models.paid_receipts.details

import rf.ActionHandler

/**
 * The property is named name, but its annotation string is "file_name".
 */
data class OfferFile(
    @ActionHandler("file_name") val name: String,
    @ActionHandler("url") val url: String
)
