/*
 * Holds an alert's title, text and status, mapped from JSON keys by Gson.
 */
package app.selratra.ru.selratra.domain.models.reciepts.v2

import com.google.gson.annotations.SerializedName as b_2

data class ReceiptAlert(
    @field:b_2("title") val title: String,
    @field:b_2("text") val text: String,
    @field:b_2("status") val status: String
)
