/*
 * Gson model with a mutable Double value and a param string, shaped like Sum.
 */
package app.selratra.ru.selratra.domain.models.payments

import com.google.gson.annotations.SerializedName

data class Surcharge(
        @SerializedName("value") var value: Double,
        @SerializedName("param") val param: String
)
