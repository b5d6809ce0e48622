package app.selratra.ru.selratra.domain.models.meters.common

import com.google.gson.annotations.SerializedName as JsonName

/**
 * A meter as sent to the server: its id and the new readings.
 */
data class MeterPost(
    @JsonName("ID") val id: String,
    @JsonName("values") val values: List<ValuePost>
)
