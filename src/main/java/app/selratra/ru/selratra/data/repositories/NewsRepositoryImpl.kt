/*
 * Forwards news requests to SelratraApi and keeps the organisation and account ids that the
 * details request needs. Both ids start at -1 and change only through their setters, so setOrgId
 * and setAccountId must run before getDetails for it to send real values. The read, unread and
 * counter calls wrap ids in a request object and return just one field of the reply.
 */
package app.selratra.ru.selratra.data.repositories

import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.domain.models.news.NewsApiModel
import app.selratra.ru.selratra.domain.models.news.NewsItem
import app.selratra.ru.selratra.domain.models.news.NewsPage
import io.reactivex.Single as j_2
import app.api.NewsApi

class NewsRepositoryImpl(
    private val selratraApi: SelratraApi
) : NewsApi {

    private var orgId: Long = -1L
    private var accountId: Long = -1L

    override fun setOrgId(orgId: Long) {
        this.orgId = orgId
    }

    fun getOrgId(): Long = orgId

    override fun setAccountId(accountId: Long) {
        this.accountId = accountId
    }

    fun getAccountId(): Long = accountId

    override fun getList(page: Int): j_2<NewsPage> = selratraApi.getNewsList(page)

    override fun getDetails(id: Long): j_2<NewsItem> = selratraApi.getNewsDetails(orgId, accountId, id)

    override fun getListFromPage(page: Int): j_2<NewsPage> = selratraApi.getNewsListFromPage(page)

    /**
     * Emits only the reply's result flag, which may be null.
     */
    override fun setNewsAsRead(ids: List<Long>): j_2<Boolean?> = selratraApi.setNewsAsRead(NewsApiModel.NewsMakeReadOrNotRequest(ids)).map { it.result }

    fun setNewsAsNotRead(ids: List<Long>): j_2<Boolean?> = selratraApi.setNewsAsNotRead(NewsApiModel.NewsMakeReadOrNotRequest(ids)).map { it.result }

    fun getNewsCounter(): j_2<Int?> = selratraApi.getNewsNotReadCounter().map { it.counter }
}
