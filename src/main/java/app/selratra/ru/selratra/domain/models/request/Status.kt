package app.selratra.ru.selratra.domain.models.request

import com.google.gson.annotations.SerializedName

/**
 * Status of a service request; color is a hex string without '#'.
 */
data class Status(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("color") val color: String
)
