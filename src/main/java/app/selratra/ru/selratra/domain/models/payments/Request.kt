/*
 * Gson model of a url, a method, a list of Header and a string-to-string parameters map, each read
 * from the JSON key of the same name.
 */
package app.selratra.ru.selratra.domain.models.payments

import com.google.gson.annotations.SerializedName

data class Request(
        @SerializedName("url") val url: String,
        @SerializedName("method") val method: String,
        @SerializedName("headers") val headers: List<Header>,
        @SerializedName("parameters") val parameters: Map<String, String>
)
