/*
 * Gson-mapped request and response shapes for the news endpoints: a page of news items, an unread
 * counter, and a request carrying ad ids answered by a boolean result.
 */
package app.selratra.ru.selratra.domain.models.news

import com.google.gson.annotations.SerializedName

object NewsApiModel {
    /**
     * availablePages may be null when the response omits it.
     */
    data class NewsListResponse(
        @SerializedName("news")
        val news: List<NewsItem>,
        @SerializedName("available_pages")
        val availablePages: Int?
    )

    data class NewsCounterResponse (
        @SerializedName("counter")
        val counter: Int
    )

    data class NewsMakeReadOrNotRequest(
        @SerializedName("ads_ids")
        val adsIds: List<Long>
    )

    data class NewsMakeReadOrNotResponse(
        @SerializedName("Result")
        val result: Boolean
    )
}
