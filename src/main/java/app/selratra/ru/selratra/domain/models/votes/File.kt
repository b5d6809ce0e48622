/*
 * Gson model of an attached file; every field, size included, arrives as a string, and
 * Serializable allows Java serialization.
 */
package app.selratra.ru.selratra.domain.models.votes

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class File(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("size") val size: String,
    @SerializedName("extensions") val extensions: String,
    @SerializedName("url") val url: String
) : Serializable
