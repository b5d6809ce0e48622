/*
 * Gson body for payment history, holding the "tabs" list, which is null if the key is absent.
 */
package app.selratra.ru.selratra.data.remote.models

import app.selratra.ru.selratra.domain.models.payment_history.Tab
import com.google.gson.annotations.SerializedName

data class PaymentsHistoryResponse(
    @SerializedName("tabs") val tabs: List<Tab>?
)
