package app.selratra.ru.selratra.domain.models.payments

import com.google.gson.annotations.SerializedName

/**
 * The commission of the payment form, as a number.
 */
data class Commission(
        @SerializedName("value") val value: Double
)
