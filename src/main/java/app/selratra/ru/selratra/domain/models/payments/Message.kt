/*
 * Gson model holding three strings read from the JSON keys title, text and type.
 */
package app.selratra.ru.selratra.domain.models.payments

import com.google.gson.annotations.SerializedName

data class Message(
        @SerializedName("title") val title: String,
        @SerializedName("text") val text: String,
        @SerializedName("type") val type: String
)
