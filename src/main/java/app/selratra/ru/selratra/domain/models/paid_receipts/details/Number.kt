package app.selratra.ru.selratra.domain.models.paid_receipts.details

import rf.ActionHandler

/**
 * Renaming a property leaves the string in its ActionHandler annotation unchanged.
 */
data class Number(
    @ActionHandler("title") val title: String,
    @ActionHandler("number") val number: Int
)
