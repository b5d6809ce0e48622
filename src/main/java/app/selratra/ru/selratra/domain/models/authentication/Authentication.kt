/*
 * Holds the Gson request and response shapes for signing in with a login and password.
 */
package app.selratra.ru.selratra.domain.models.authentication

import app.selratra.ru.selratra.domain.models.personal_accounts.PersonalAccount
import com.google.gson.annotations.SerializedName as b_2

class Authentication {

    data class Request(
        @b_2("login") val login: String,
        @b_2("password") val password: String
    )

    /**
     * The JSON key sessionID maps to sessionId, and accounts is nullable for replies that leave it
     * out.
     */
    data class Response(
        @b_2("token") val token: String,
        @b_2("sessionID") val sessionId: String,
        @b_2("accounts") val personalAccounts: List<PersonalAccount>?
    )

}
