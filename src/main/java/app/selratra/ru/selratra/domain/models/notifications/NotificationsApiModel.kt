/*
 * Request and response bodies for notification calls, nested in one object.
 */
package app.selratra.ru.selratra.domain.models.notifications

import com.google.gson.annotations.SerializedName as b_2

object NotificationsApiModel {

    data class PushNotReadAmountResponse(
        @b_2("amount") val amount: Int
    )

    data class PushStatusResponse(
        @b_2("edited") val edited: Boolean
    )

    /**
     * Both lists are nullable, so either identifier form may be left out of the request.
     */
    data class PushIdsRequest(
        @b_2("pushes_ids") val pushIds:List<Long>?,
        @b_2("uuids") val uuids:List<String>?
    )
}
