package app.selratra.ru.selratra.domain.models.payments

import com.google.gson.annotations.SerializedName

/**
 * The personal account of the payment form; param is the query parameter name it is sent under.
 */
data class Account(
        @SerializedName("value") val value: String,
        @SerializedName("param") val param: String
)
