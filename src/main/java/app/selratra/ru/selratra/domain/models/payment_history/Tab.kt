package app.selratra.ru.selratra.domain.models.payment_history

import app.selratra.ru.selratra.domain.models.payments.Message
import com.google.gson.annotations.SerializedName

/**
 * One tab of the payment history screen: key for the type request, title, sort order and the
 * message shown when it is empty.
 */
data class Tab(
    @SerializedName("key") val key: String,
    @SerializedName("title") val title: String,
    @SerializedName("sort") val sort: Int,
    @SerializedName("message") val message: Message
)
