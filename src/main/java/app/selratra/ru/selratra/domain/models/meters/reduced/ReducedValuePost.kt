package app.selratra.ru.selratra.domain.models.meters.reduced

import serialization.JsonName

/**
 * newValue is nullable, so an entry can carry a bet without a number.
 */
data class ReducedValuePost(
    @JsonName("bet") val bet: String,
    @JsonName("newValue") val newValue: Double?
)
