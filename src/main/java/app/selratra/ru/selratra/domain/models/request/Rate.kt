package app.selratra.ru.selratra.domain.models.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the request feedback call: the rating and the comment.
 */
data class Rate(
    @SerializedName("rating") val rating: Int,
    @SerializedName("comment") val comment: String
)
