package app.selratra.ru.selratra.domain.models.meters.common

import com.google.gson.annotations.SerializedName as JsonName

/**
 * A meter as read from the server; lockMessages and values may be null, both buttons are
 * required.
 */
data class MeterGet(
    @JsonName("ID") val id: String,
    @JsonName("type") val type: String,
    @JsonName("number") val number: String,
    @JsonName("unit") val unit: String,
    @JsonName("lock") val lock: Boolean,
    @JsonName("lockType") val lockType: String,
    @JsonName("lockMessages") val lockMessages: List<String>?,
    @JsonName("requestButton") val requestButton: Button,
    @JsonName("appealsButton") val appealsButton: Button,
    @JsonName("values") val values: List<ValueGet>?
) {
    data class Button(
        @JsonName("title") val title: String
    )
}
