/*
 * One titled value tagged by type, and the camera models find entries by matching that type
 * string.
 */
package app.selratra.ru.selratra.domain.models.videocamera

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

data class VideoCameraKeyValue(
    @b_2("title")
    val title: String,
    @b_2("value")
    val value: String,
    @b_2("type")
    val type: String
) : Serializable
