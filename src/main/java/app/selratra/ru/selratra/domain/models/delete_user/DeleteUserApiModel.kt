/*
 * Holds the Gson shapes for deleting a user, which is confirmed by password alone.
 */
package app.selratra.ru.selratra.domain.models.delete_user

import com.google.gson.annotations.SerializedName as b_2

object DeleteUserApiModel {

    data class Request(
        @b_2("password") val password: String
    )

    /**
     * With no annotation, validationErrors is read from the JSON key named exactly like the field;
     * status is nullable.
     */
    data class Response(
        @b_2("status")           val status: Int?,
        @b_2("result")           val result: String,
        @b_2("message")          val message: String,
        @b_2("error")            val error: String,
        val validationErrors: List<String>?
    )

}
