package app.selratra.ru.selratra.data.repositories

import app.api.QuadaTorApi
import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.domain.models.paid_receipts.details.DetailsPaidReceipt
import app.selratra.ru.selratra.domain.models.paid_receipts.details.Link
import app.selratra.ru.selratra.domain.models.paid_receipts.list.BunchPaidReceipt
import io.reactivex.Single

/**
 * Paid service receipts, read from SelratraApi for the organization and account set through the
 * setters.
 */
class QuadaTorRepositoryImpl(
    private val selratraApi: SelratraApi,
) : QuadaTorApi {

    /**
     * Both stay -1 until the setters run, and -1 makes SelratraInterceptor send the session's ids.
     */
    private var orgId: Long = -1L
    private var accountId: Long = -1L

    override fun setOrgId(id: Long) {
        this.orgId = id
    }

    override fun setAccountId(id: Long) {
        this.accountId = id
    }

    override fun fetchBunchPaidReceipt(): Single<BunchPaidReceipt> {
        return selratraApi.fetchBunchPaidReceipt(orgId, accountId)
    }

    override fun fetchDetailsPaidReceipt(requestIdBill: Long): Single<DetailsPaidReceipt> {
        return selratraApi.fetchDetailsPaidReceipt(orgId, accountId, requestIdBill)
    }

    /**
     * Loads the page at link.url with the same ids and returns its text.
     */
    override fun fetchHtmlPaidReceipt(link: Link): Single<String> {
        return selratraApi.downloadFile(orgId, accountId, link.url).map { it.string() }
    }
}
