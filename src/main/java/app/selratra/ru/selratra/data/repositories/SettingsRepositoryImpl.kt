/*
 * Adapts the SettingsApi calls to SelratraApi requests. Reads pass the remote Single through a map
 * step that reshapes the response, and writes wrap the caller's arguments in SettingsApiModel
 * request objects and return the remote Completable unchanged. The mapping helpers live in the
 * companion object and use no repository state, so they can be called or tested on their own. The
 * notification and paper-receipt reads share one copy routine.
 */
package app.selratra.ru.selratra.data.repositories

import app.api.SettingsApi
import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.domain.models.settings.SettingsApiModel
import app.selratra.ru.selratra.domain.models.settings.SettingsItem
import app.selratra.ru.selratra.domain.models.settings.SettingsApiModel.SettingsItemsData
import io.reactivex.Completable
import io.reactivex.Single

class SettingsRepositoryImpl(
    private val selratraApi: SelratraApi,
) : SettingsApi {

    override fun getSettings(): Single<List<SettingsItem>> {
        // Turns the raw response into SettingsItem objects, keeping only keyRequest and title for
        // each entry.
        return selratraApi.getSettings().map { toSettingsItems(it) }
    }

    override fun getSettingsNotifications(
        token: String,
        categoryId: Int,
        notificationIds: List<Int>?,
        deliveryChannelIds: List<Int>?
    ): Single<SettingsItemsData> {
        // The optional id lists are forwarded as given, null included. The response is then copied
        // through the shared item mapper.
        return selratraApi.getSettingsNotifications(
            token,
            categoryId,
            notificationIds,
            deliveryChannelIds
        ).map { toNotificationsItemsData(it) }
    }

    override fun getSettingsNotificationsCategories(): Single<SettingsApiModel.NotificationSettingsCategoryResponse> {
        // Returns the remote categories response with no mapping, unlike the other reads.
        return selratraApi.getSettingsNotificationsCategories()
    }

    override fun getSettingsRefusalOfPaperReceipts(): Single<SettingsItemsData> {
        return selratraApi.getSettingsRefusalOfPaperReceipts().map { toSettingsItemsData(it) }
    }

    override fun changeSettingsRefusalOfPaperReceipts(
        orgId: Long,
        accountId: Long,
        userId: Long,
        value: Boolean
    ): Completable {
        // The three ids go as separate arguments, and only the boolean is wrapped, as the named
        // value of a SettingsValueRequest.
        return selratraApi.changeSettingsRefusalOfPaperReceipts(
            orgId,
            accountId,
            userId,
            SettingsApiModel.SettingsValueRequest(value = value)
        )
    }

    override fun changeSettingsNotifications(value: Boolean, configId: Int): Completable {
        // Wraps the single flag and config id in a one-element list, so each call changes exactly
        // one notification config.
        return selratraApi.changeSettingsNotifications(
            SettingsApiModel.SettingsValueRequest(
                listOf(
                    SettingsApiModel.SettingsValueRequest.SettingsValue(
                        value,
                        configId
                    )
                )
            )
        )
    }

    fun updateSettings(url: String, propertyId: String, value: String): Completable {
        // Text that does not parse as an Int becomes 0. For example, propertyId "12" sends 12,
        // while "abc" or "" sends 0, and the same holds for value.
        return selratraApi.updateSettings(
            url,
            SettingsApiModel.SettingsValue(propertyId.toIntOrNull() ?: 0, value.toIntOrNull() ?: 0)
        )
    }

    companion object {
        fun toSettingsItems(settingsGetResponse: SettingsApiModel.SettingsGetResponse): List<SettingsItem> {
            // A null settings list yields an empty list rather than an error.
            return settingsGetResponse.settings?.map { SettingsItem(it.keyRequest, it.title) }
                ?: emptyList()
        }

        /**
         * Delegates to toSettingsItemsData, so both reads produce the same shape.
         */
        fun toNotificationsItemsData(settingsItemsData: SettingsApiModel.SettingsItemsData): SettingsItemsData =
            toSettingsItemsData(settingsItemsData)

        /**
         * Builds a new SettingsItemsData of the same type by copying the title and, for each item,
         * its address, titles and nested data fields. Any field not listed here is not carried
         * into the copy.
         */
        fun toSettingsItemsData(settingsItemsData: SettingsApiModel.SettingsItemsData): SettingsItemsData =
            SettingsItemsData(
                settingsItemsData.title,
                settingsItemsData.items.map { value ->
                    SettingsItemsData.Item(
                        value.address,
                        value.accountTitle,
                        value.orgTitle,
                        SettingsItemsData.Item.Data(
                            value.data.value,
                            value.data.accountId,
                            value.data.organizationId,
                            value.data.lkUserId,
                            value.data.configId
                        )
                    )
                }
            )
    }
}
