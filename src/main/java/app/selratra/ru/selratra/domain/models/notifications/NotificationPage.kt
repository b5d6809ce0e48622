/*
 * One page of notifications from JSON, holding that page's items plus the page count and total
 * push count reported with it.
 */
package app.selratra.ru.selratra.domain.models.notifications

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

data class NotificationPage(
    @b_2("items") val items: List<NotificationItem>,
    @b_2("available_pages") val availablePages: Int,
    @b_2("amount_of_pushes") val amountOfPushes: Int
):Serializable
