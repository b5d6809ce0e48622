/*
 * A single news entry as Gson maps it from JSON, Serializable so it can be passed whole between
 * components.
 */
package app.selratra.ru.selratra.domain.models.news

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * adsId is read from the JSON key id and is mutable; file and content may be null.
 */
data class NewsItem(
    @SerializedName("id")
    var adsId: Long,
    @SerializedName("date")
    val date: String,
    @SerializedName("organizationName")
    val organizationName: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("not_read")
    val isNotRead: Boolean,
    @SerializedName("file")
    val file: String?,
    @SerializedName("content")
    val content: String?
) : Serializable
