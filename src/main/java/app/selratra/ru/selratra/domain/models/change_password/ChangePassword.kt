/*
 * Holds the Gson shapes for changing a password: the request carries the login with the old and
 * new passwords.
 */
package app.selratra.ru.selratra.domain.models.change_password

import com.google.gson.annotations.SerializedName as b_2

class ChangePassword {

    data class Request(
        @b_2("login")       val login: String,
        @b_2("oldPassword") val oldPassword: String,
        @b_2("newPassword") val newPassword: String
    )

    /**
     * The reply returns a token and session ID.
     */
    data class Response(
        @b_2("token")     val token: String,
        @b_2("sessionID") val sessionId: String
    )

}
