/*
 * Gson model of one camera group with its title, value, type and cameras; nested Types holds
 * string keys to match against.
 */
package app.selratra.ru.selratra.domain.models.videocamera

import com.google.gson.annotations.SerializedName

data class VideoCameraListKeyValue (
    @SerializedName("title") val title: String,
    @SerializedName("value") val value: String,
    @SerializedName("type") val type: String,
    @SerializedName("cameras") val list: List<VideoCameraItem>

        ) {

    object Types {

        object Camera {

            const val videosurvImage = "camera_image"
            const val cameraStreamHTML = "camera_stream_webview"
            const val cameraStreamRtsp = "camera_stream_rtsp"
            const val publicTitle = "public_title"
            const val surveillanceArea = "surveillance_area"
            const val id = "camera_id"

        }

        object Info {

            // The first letter is a Cyrillic "с" (U+0441)
            const val common = "\u0441ommon_cameras"
            const val entrance = "entrance_camera"

        }

    }

}
