/*
 * Gson model holding a title and an integer number from JSON.
 */
package app.selratra.ru.selratra.domain.models.paid_receipts.details

import com.google.gson.annotations.SerializedName as ActionHandler

data class Number(
    @ActionHandler("title") val title: String,
    @ActionHandler("number") val number: Int
)
