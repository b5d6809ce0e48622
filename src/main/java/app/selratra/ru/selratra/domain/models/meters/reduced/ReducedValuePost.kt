/*
 * One new reading to send, keyed by bet.
 */
package app.selratra.ru.selratra.domain.models.meters.reduced

import com.google.gson.annotations.SerializedName as JsonName

data class ReducedValuePost(
    @JsonName("bet") val bet: String,
    @JsonName("newValue") val newValue: Double?
)
