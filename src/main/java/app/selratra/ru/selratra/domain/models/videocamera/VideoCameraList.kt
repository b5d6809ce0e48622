/*
 * Gson model of a camera listing: its grouped entries plus a message object for the empty case.
 */
package app.selratra.ru.selratra.domain.models.videocamera

import app.selratra.ru.selratra.domain.models.EmptyMessage
import com.google.gson.annotations.SerializedName

data class VideoCameraList (
    @SerializedName("list") val list: List<VideoCameraListKeyValue>,
    @SerializedName("empty_message") val empty: EmptyMessage
        )
