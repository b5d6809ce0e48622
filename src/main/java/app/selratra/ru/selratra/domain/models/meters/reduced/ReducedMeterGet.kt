/*
 * Describes one meter as received in JSON, with Gson binding each field to the key in its
 * annotation.
 */
package app.selratra.ru.selratra.domain.models.meters.reduced

import com.google.gson.annotations.SerializedName as JsonName

data class ReducedMeterGet(
    @JsonName("ID") val ID: String,
    @JsonName("type") val type: String,
    @JsonName("number") val number: String,
    @JsonName("unit") val unit: String,
    @JsonName("lock") val lock: Boolean,
    @JsonName("footer") val footer: String?,
    @JsonName("values") val values: List<ReducedValueGet>
)
