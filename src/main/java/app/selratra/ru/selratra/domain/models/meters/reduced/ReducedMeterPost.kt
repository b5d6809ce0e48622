package app.selratra.ru.selratra.domain.models.meters.reduced

import serialization.JsonName

/**
 * Outgoing form of a meter, carrying only ID and its values.
 */
data class ReducedMeterPost (
    @JsonName("ID") val ID: String,
    @JsonName("values") val values: List<ReducedValuePost>
)
