/*
 * Gson model with a mutable value string, an optional list of Value and a string params map.
 */
package app.selratra.ru.selratra.domain.models.payments

import com.google.gson.annotations.SerializedName

data class Period(
        @SerializedName("value") var value: String,
        @SerializedName("values") val values: List<Value>?,
        @SerializedName("params") val params: Map<String, String>
)
