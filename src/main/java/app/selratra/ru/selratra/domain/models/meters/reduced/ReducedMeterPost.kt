/*
 * Carries a meter ID and its new values for sending as JSON.
 */
package app.selratra.ru.selratra.domain.models.meters.reduced

import com.google.gson.annotations.SerializedName as JsonName

data class ReducedMeterPost (
    @JsonName("ID") val ID: String,
    @JsonName("values") val values: List<ReducedValuePost>
)
