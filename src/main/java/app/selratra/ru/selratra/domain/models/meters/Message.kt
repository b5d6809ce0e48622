package app.selratra.ru.selratra.domain.models.meters

import com.google.gson.annotations.SerializedName as JsonName

/**
 * A message shown above the meters; title may be null.
 */
data class Message(
    @JsonName("title") val title: String?,
    @JsonName("text") val text: String,
    @JsonName("color") val color: String
)
