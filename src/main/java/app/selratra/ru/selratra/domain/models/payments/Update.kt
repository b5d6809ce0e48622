/*
 * Gson model pairing a field name string with a Double value.
 */
package app.selratra.ru.selratra.domain.models.payments

import com.google.gson.annotations.SerializedName

data class Update(
        @SerializedName("field") val field: String,
        @SerializedName("value") val value: Double
)
