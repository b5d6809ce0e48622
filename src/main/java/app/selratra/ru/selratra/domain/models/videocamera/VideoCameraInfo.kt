/*
 * Camera record whose images, value and metadata all have empty defaults, so only id and name are
 * needed to build it. The info lookups search the entries of every metadata item together.
 */
package app.selratra.ru.selratra.domain.models.videocamera

import java.io.Serializable

data class VideoCameraInfo(
    val id: String,
    val name: String,
    val images: List<Image> = listOf(),
    val value: String = "",
    val metadata: List<VideoCameraItem> = listOf()
) : Serializable {

    val infoId: VideoCameraKeyValue?
        get() = getInfo("camera_id")

    val infoSurveillanceArea: VideoCameraKeyValue?
        get() = getInfo("surveillance_area")

    /**
     * Flattens the entries of all items into a new list on every call, then returns the first
     * matching type. An earlier item therefore wins over a later one, and empty metadata gives
     * null.
     */
    fun getInfo(type: String): VideoCameraKeyValue? {
        val info = mutableListOf<VideoCameraKeyValue>()
        metadata.forEach { item ->
            info.addAll(item.camera)
        }
        info.forEach { item ->
            if (item.type == type) return item
        }
        return null
    }

    data class Image(
        var name: String,
        var url: String?,
        var iconResId: Int? = null,
        var id: String = "",
        var description: String? = null
    ) : Serializable
}
