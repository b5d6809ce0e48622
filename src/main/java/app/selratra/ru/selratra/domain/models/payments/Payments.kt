/*
 * Gson model pairing a Form with a Request, read from the keys form and request.
 */
package app.selratra.ru.selratra.domain.models.payments

import com.google.gson.annotations.SerializedName

data class Payments(
        @SerializedName("form") val form: Form,
        @SerializedName("request") val request: Request
)
