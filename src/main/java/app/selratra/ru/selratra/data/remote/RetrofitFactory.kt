/*
 * Builds the Retrofit client for SelratraApi. getSelratraApi asks getRetrofitInstance for a
 * Retrofit, which is wired to an OkHttpClient from getOkHttpInstance carrying SelratraInterceptor
 * over the given SessionStorage. Responses are parsed with a default Gson, and calls can be
 * adapted to RxJava 2 types. Nothing is cached, so every call builds a fresh client and Retrofit.
 */
package app.selratra.ru.selratra.data.remote

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.api.SessionStorage
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RetrofitFactory {
    companion object {
        /**
         * In seconds, used for both the connect and read timeouts; the write timeout keeps the
         * OkHttp default.
         */
        private const val HTTP_CONNECTION_TIMEOUT = 60L

        // версии API
        const val passVersionApi = "/3.0"
        /**
         * Like passVersionApi, each prefix starts with "/" and has no trailing slash; pass and
         * receipts use /3.0, the rest /2.0.
         */
        const val defaultVersionApi = "/2.0"
        const val paidServicesVersionApi = "/2.0"
        const val voteVersionApi = "/2.0"
        const val requestsVersionApi = "/2.0"
        const val pushHistoryVersionApi = "/2.0"
        const val marketplaceVersionApi = "/2.0"
        const val receiptsVersionApi = "/3.0"
        const val settingsVersionApi = "/2.0"
        const val deviceRegistrationVersionApi = "/2.0"

        private fun getOkHttpInstance(
            sessionRepository: SessionStorage
        ): OkHttpClient {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            // At Level.NONE the interceptor writes nothing; raise the level to log traffic.
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            val builder = OkHttpClient.Builder()
            builder.connectTimeout(HTTP_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            builder.readTimeout(HTTP_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            val selratraInterceptor = SelratraInterceptor(sessionRepository)
            // Application interceptors run in the order added, so the logger sees each request as
            // SelratraInterceptor passes it on.
            builder.addInterceptor(selratraInterceptor)
            builder.addInterceptor(httpLoggingInterceptor)
            return builder.build()
        }

        private fun getRetrofitInstance(sessionRepository: SessionStorage): Retrofit {
            val gson = GsonBuilder().create()
            val converterFactory = GsonConverterFactory.create(gson)

            // Host only. Any path added here must end in "/" or baseUrl throws. The system
            // property selratra.api.url points the app at another server (the stand-in in stubs/).
            val base_url = System.getProperty("selratra.api.url") ?: "https://api.mobile.example"

            return Retrofit.Builder()
                .baseUrl(base_url)
                .client(getOkHttpInstance(sessionRepository))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(converterFactory)
                .build()
        }

        /**
         * Each call builds its own OkHttpClient, so repeated calls do not share a connection pool.
         */
        fun getSelratraApi(sessionRepository: SessionStorage): SelratraApi {
            val retrofit = getRetrofitInstance(sessionRepository)
            return retrofit.create(SelratraApi::class.java)
        }
    }
}
