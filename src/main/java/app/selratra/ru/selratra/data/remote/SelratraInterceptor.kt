/*
 * Rewrites every outgoing OkHttp request to carry fixed client headers plus the current session's
 * id. It resolves Organization-Id and Account-Id per request, keeping a caller's explicit value
 * and falling back to the session otherwise.
 */
package app.selratra.ru.selratra.data.remote

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import app.api.SessionStorage as SessionRepository
import app.selratra.util.AppUtils

/**
 * The session values are read on each request, so changes to the session apply to the next call.
 */
class SelratraInterceptor(private val sessionRepository: SessionRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val interceptor = chain as RealInterceptorChain

        val originalRequest = interceptor.request()
        val originalRequestHeaders = originalRequest.headers

        // A missing id or "-1" falls back to the id of the current session
        val queryOrganizationId = originalRequestHeaders[headerNameOrganizationId]
        // Example: a header "42" is kept, while a missing header or "-1" takes the session's
        // organization id.
        val organizationIdNotNull = if (queryOrganizationId != null && queryOrganizationId != "-1")
            queryOrganizationId else sessionRepository.getOrganizationId()

        val queryAccountId = originalRequestHeaders[headerNameAccountId]
        val accountIdNotNull = if (queryAccountId != null && queryAccountId != "-1") queryAccountId
        else sessionRepository.getAccountId()

        // header() replaces any existing value, so a caller's "-1" is overwritten by the resolved
        // id and no header is duplicated.
        val newRequest = originalRequest.newBuilder().apply {
            header(headerNameUserAgent, "AndroidResidentAccount/1.0")
            header(headerNameSelratraCertificate, "YOUR_CERTIFICATE_HERE")
            header(headerNameContentType, "application/json")
            header(headerNameSessionId, sessionRepository.getSessionId())
            header(headerNameAccountId, accountIdNotNull)
            header(headerNameOrganizationId, organizationIdNotNull)
            header(headerAppSource, AppUtils.getFlavorAppName())
        }

        // Keeps the original method and body on the rebuilt request.
        newRequest.method(originalRequest.method, originalRequest.body)

        return interceptor.proceed(newRequest.build())
    }

    companion object {
        const val headerNameOrganizationId = "Organization-Id"
        const val headerNameAccountId = "Account-Id"
        const val headerNameUserId = "User-Id"
        const val headerNameUserAgent = "User-Agent"
        const val headerNameSelratraCertificate = "Selratra-Certificate"
        const val headerNameContentType = "Content-Type"
        const val headerNameSessionId = "Session-Id"
        const val headerAppSource = "App-Source"
    }
}
