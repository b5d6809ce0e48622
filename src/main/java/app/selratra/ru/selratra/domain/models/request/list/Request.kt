package app.selratra.ru.selratra.domain.models.request.list

import app.selratra.ru.selratra.domain.models.request.Status
import com.google.gson.annotations.SerializedName

/**
 * One row of the requests list; requester may be null.
 */
data class Request(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("request_date") val request_date: String,
    @SerializedName("description") val description: String,
    @SerializedName("requester") val requester: String?,
    @SerializedName("status") val status: Status
)
