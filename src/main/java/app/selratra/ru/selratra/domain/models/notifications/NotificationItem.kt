/*
 * Gson-mapped model of one notification from JSON, each field bound to its snake_case key through
 * b_2, and Serializable for Java object serialization.
 */
package app.selratra.ru.selratra.domain.models.notifications

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

data class NotificationItem(
    @b_2("push_id") val pushId: String,
    @b_2("title") val title: String,
    @b_2("preview") val preview: String,
    @b_2("sent_date") val sentDate: String,
    @b_2("read_status") val readStatus: Boolean,
    @b_2("organization_id") val organizationId: Long
):Serializable
