package app.selratra.ru.selratra.domain.models.payment_history

import com.google.gson.annotations.SerializedName

/**
 * One date of a payment history tab page and the payments made on it (the rows of history.PaymentItem).
 */
data class PaymentDate(
    @SerializedName("date") val date: String,
    @SerializedName("payments") val payments: List<Payment>?
) {
    /**
     * One payment: purpose, amount in rubles, destination and icon kind ("gku" or "paid_services").
     */
    data class Payment(
        @SerializedName("purpose") val purpose: String,
        @SerializedName("amount") val amount: Double,
        @SerializedName("destination") val destination: String?,
        @SerializedName("icon") val icon: String?
    )
}
