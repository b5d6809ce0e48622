/*
 * Wraps the Gson-parsed list of typed key-value entries for one camera and exposes selected
 * entries by type tag. Each property looks up its entry through getCamera and yields null when no
 * entry has that type.
 */
package app.selratra.ru.selratra.domain.models.videocamera

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

data class VideoCameraDetails(
    @b_2("camera")
    val camera: List<VideoCameraKeyValue>
) : Serializable {
    val publicTitle: String?
        get() = getCamera("public_title")?.value

    val image: String?
        get() = getCamera("camera_image")?.value

    val cameraSteamHtml: String?
        get() = getCamera("camera_stream_webview")?.value

    val cameraSteamRtsp: String?
        get() = getCamera("camera_stream_rtsp")?.value

    /**
     * Scans in order and returns the first entry whose type matches, so any later duplicates are
     * ignored.
     */
    fun getCamera(type: String): VideoCameraKeyValue? {
        for (item in camera) {
            if (item.type == type) return item
        }
        return null
    }
}
