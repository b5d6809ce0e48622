package app.selratra.ru.selratra.data.repositories

import app.api.PaymentsApi
import app.api.SessionStorage
import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.domain.models.payments.PaymentLink
import app.selratra.ru.selratra.domain.models.payments.Payments
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.SingleEmitter
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * The payment form of the current account, from SelratraApi, and the payment link, asked for at
 * the address the payment form's request names.
 */
class PaymentsRepositoryImpl(
    private val selratraApi: SelratraApi,
    private val sessionRepository: SessionStorage,
) : PaymentsApi {

    private val httpClient: OkHttpClient by lazy { OkHttpClient() }

    override fun fetchPayments(): Single<Payments> {
        return selratraApi.fetchPayments()
    }

    /**
     * url is complete, query included; paymentParams are the headers the payment form's request
     * lists. The request runs when the Single is subscribed.
     */
    override fun fetchPaymentLink(url: String, paymentParams: Headers): Single<PaymentLink> {
        return Single.create { emitter -> runFetchPaymentLink(url, paymentParams, this, emitter) }
    }

    companion object {
        /**
         * GETs url with the given headers, plus the session's Session-Id when they name none, and
         * reads the answer as a PaymentLink. An answer other than 2xx fails as HttpException, the
         * way Retrofit calls fail, so the presenters show the server's message. Disposing cancels
         * the call.
         */
        @JvmStatic
        fun runFetchPaymentLink(
            url: String,
            headers: Headers,
            repository: PaymentsRepositoryImpl,
            emitter: SingleEmitter<PaymentLink>,
        ) {
            val builder = Request.Builder().url(url).headers(headers)
            if (headers["Session-Id"] == null) {
                builder.header("Session-Id", repository.sessionRepository.getSessionId())
            }
            val call = repository.httpClient.newCall(builder.build())
            emitter.setCancellable { call.cancel() }
            try {
                call.execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful) {
                        val errorBody = (body?.bytes() ?: ByteArray(0)).toResponseBody(body?.contentType())
                        emitter.tryOnError(HttpException(Response.error<PaymentLink>(errorBody, response)))
                        return
                    }
                    val link = Gson().fromJson(body?.string() ?: "", PaymentLink::class.java)
                    if (link == null) {
                        emitter.tryOnError(IllegalStateException("Empty payment link response"))
                    } else {
                        emitter.onSuccess(link)
                    }
                }
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }
    }
}
