/*
 * Gson model wrapping one string read from the JSON key value.
 */
package app.selratra.ru.selratra.domain.models.payments

import com.google.gson.annotations.SerializedName

data class Payer(
        @SerializedName("value") val value: String
)
