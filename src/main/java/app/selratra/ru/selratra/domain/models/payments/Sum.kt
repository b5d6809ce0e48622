/*
 * Gson model of a mutable Double value and a param string.
 */
package app.selratra.ru.selratra.domain.models.payments

import com.google.gson.annotations.SerializedName

data class Sum(
        @SerializedName("value") var value: Double,
        @SerializedName("param") val param: String
)
