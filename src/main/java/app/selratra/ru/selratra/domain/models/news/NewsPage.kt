/*
 * A page of news items with the page count and total news count, mapped from JSON by Gson.
 */
package app.selratra.ru.selratra.domain.models.news

import com.google.gson.annotations.SerializedName

data class NewsPage(
    @SerializedName("news")
    val items: List<NewsItem>,
    @SerializedName("available_pages")
    val availablePages: Int,
    @SerializedName("amount_of_news")
    val amountOfNews: Int
)
