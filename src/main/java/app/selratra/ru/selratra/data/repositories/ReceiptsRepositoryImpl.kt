package app.selratra.ru.selratra.data.repositories

import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptDetails
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptList
import io.reactivex.Single

/**
 * Monthly receipts of the current account (the v2 models of /3.0/receipts), read from SelratraApi.
 */
class ReceiptsRepositoryImpl(private val selratraApi: SelratraApi) {

    /**
     * The receipt of one month; year and month go to the server as query parameters.
     */
    fun fetchDetailsReceipt2(year: Int, month: Int): Single<ReceiptDetails> {
        return selratraApi.fetchDetailsReceipt2(year, month)
    }

    /**
     * This form sends no year query; the overload below sends the given year.
     */
    fun fetchAnnualReceiptsList(): Single<ReceiptList> {
        return selratraApi.fetchAnnualReceiptsList()
    }

    fun fetchAnnualReceiptsList(year: String): Single<ReceiptList> {
        return selratraApi.fetchAnnualReceiptsList(year)
    }
}
