/*
 * One reading of a meter as received, keyed by bet, where every other field may be null.
 */
package app.selratra.ru.selratra.domain.models.meters.reduced

import com.google.gson.annotations.SerializedName as JsonName

data class ReducedValueGet(
    @JsonName("bet") val bet: String,
    @JsonName("title") val title: String?,
    @JsonName("value") val value: String?,
    @JsonName("details") val details: String?
)
