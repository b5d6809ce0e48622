package app.selratra.ru.selratra.data.repositories

import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.data.remote.models.PaymentsHistoryResponse
import app.selratra.ru.selratra.data.remote.models.PaymentsHistoryTypeResponse
import app.selratra.ru.selratra.domain.models.payment_history.PaymentDate
import app.selratra.ru.selratra.domain.models.payment_history.Tab
import io.reactivex.Single

/**
 * The payment history: its tabs, and the payments of one tab page by page. A missing list in a
 * response becomes an empty one.
 */
class PaymentHistoryRepositoryImpl(private val selratraApi: SelratraApi) {

    fun fetchTabs(): Single<List<Tab>> {
        return selratraApi.fetchPaymentHistory().map { fetchTabsList(it) }
    }

    /**
     * type is the key of a tab; page counts from 0.
     */
    fun fetchPaymentHistory(type: String, page: Int): Single<List<PaymentDate>> {
        return selratraApi.fetchPaymentsHistoryType(type, page).map { fetchPaymentHistoryItems(it) }
    }

    companion object {
        @JvmStatic
        fun fetchTabsList(response: PaymentsHistoryResponse): List<Tab> =
            response.tabs ?: emptyList()

        @JvmStatic
        fun fetchPaymentHistoryItems(response: PaymentsHistoryTypeResponse): List<PaymentDate> =
            response.items ?: emptyList()

        /**
         * The Rx map step of fetchPaymentHistory as the merged callbacks call it: hands the
         * response to the given mapper. An Rx map step may not yield null, so a null result
         * throws here.
         */
        @JvmStatic
        fun mapPaymentHistory(mapper: (Any) -> Any?, response: Any): Any = mapper(response)!!

        /**
         * The same for fetchTabs.
         */
        @JvmStatic
        fun mapPaymentHistoryTabs(mapper: (Any) -> Any?, response: Any): Any = mapper(response)!!
    }
}
