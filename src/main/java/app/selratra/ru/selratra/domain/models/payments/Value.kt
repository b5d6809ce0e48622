/*
 * Gson model of a string value with a list of Update entries.
 */
package app.selratra.ru.selratra.domain.models.payments

import com.google.gson.annotations.SerializedName

data class Value(
        @SerializedName("value") val value: String,
        @SerializedName("update") val update: List<Update>
)
