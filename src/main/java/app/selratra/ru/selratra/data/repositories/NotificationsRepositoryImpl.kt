/*
 * Passes push notification calls for a device token straight to SelratraApi. Only the count and
 * status calls reshape the reply. getPushAmount emits the amount field. setPushStatus sends
 * numeric ids and uuids together, either of which may be null, and emits the edited flag.
 */
package app.selratra.ru.selratra.data.repositories

import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.domain.models.notifications.NotificationsApiModel
import io.reactivex.Single as j_2
import app.api.PushApi

class NotificationsRepositoryImpl (
    private val selratraApi: SelratraApi
) : PushApi{
    override fun getPushes(deviceToken: String, page: Int) = selratraApi.getPushes(deviceToken, page)

    override fun getPushesFromPage(deviceToken: String, page: Int) = selratraApi.getPushesFromPage(deviceToken, page)

    override fun getPushAmount(deviceToken: String): j_2<Int?> = selratraApi.getPushAmount(deviceToken).map { it.amount }

    override fun getPushDetails(id: String, type: String) = selratraApi.getPushDetails(id, type)

    override fun setPushStatus(ids: List<Long>?, uuids: List<String>?): j_2<Boolean?> = selratraApi.setPushStatus(NotificationsApiModel.PushIdsRequest(ids, uuids)).map { it.edited }
}
