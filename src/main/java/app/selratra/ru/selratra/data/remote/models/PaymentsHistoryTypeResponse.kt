/*
 * Gson body whose "items" key holds PaymentDate entries; it stays null if the key is missing.
 */
package app.selratra.ru.selratra.data.remote.models

import app.selratra.ru.selratra.domain.models.payment_history.PaymentDate
import com.google.gson.annotations.SerializedName

data class PaymentsHistoryTypeResponse(
    @SerializedName("items") val items: List<PaymentDate>?
)
