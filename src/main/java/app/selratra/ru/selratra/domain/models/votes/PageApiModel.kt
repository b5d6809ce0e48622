/*
 * Gson model of server paging data: total rows, current page and page size, all as strings.
 */
package app.selratra.ru.selratra.domain.models.votes

import com.google.gson.annotations.SerializedName

data class PageApiModel (
    @SerializedName("allRows") val allRows: String,
    @SerializedName("page") val page: String,
    @SerializedName("onPage") val onPage: String
        )
