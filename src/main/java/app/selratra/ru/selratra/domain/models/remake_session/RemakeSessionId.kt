package app.selratra.ru.selratra.domain.models.remake_session

import com.google.gson.annotations.SerializedName as b_2

/**
 * Request and response bodies of the session renewal endpoint.
 */
class RemakeSessionId {

    data class Request(
        @b_2("token") val token: String
    )

    data class Response(
        @b_2("sessionID") val sessionId: String
    )
}
