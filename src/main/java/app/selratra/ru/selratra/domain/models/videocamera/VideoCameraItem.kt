/*
 * Holds the same kind of typed key-value list as the details model. Its text properties go through
 * getCameraValue, which turns a missing entry into an empty string instead of null, while the
 * preview and stream properties stay nullable.
 */
package app.selratra.ru.selratra.domain.models.videocamera

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

data class VideoCameraItem(
    @b_2("camera")
    val camera: List<VideoCameraKeyValue>
) : Serializable {

    val id: String
        get() = getCameraValue("camera_id")

    val publicTitle: String
        get() = getCameraValue("public_title")

    val surveillanceArea: String
        get() = getCameraValue("surveillance_area")

    val getUrlPreview: String?
        get() {
            val value = getCamera("camera_image")?.value
            return if (value != null && value.startsWith("https://")) value
            else null
        }

    val cameraSteamHtml: String?
        get() = getCamera("camera_stream_webview")?.value

    fun getCameraValue(type: String): String {
        val value = getCamera(type)?.value
        return value ?: ""
    }

    fun getCamera(type: String): VideoCameraKeyValue? {
        for (item in camera) {
            if (item.type == type) return item
        }
        return null
    }
}
