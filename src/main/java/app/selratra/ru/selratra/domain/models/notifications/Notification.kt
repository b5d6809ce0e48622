/*
 * Models a push notification received as JSON: title, body, sent date and a flat list of key/value
 * parameters. Each derived property scans that list for a key from Keys and yields an empty string
 * when the key is absent. The for* flags test the notify type against the Type groups. getPush
 * gathers these values into a Push, adding the optional notification id and the lk_ads_id value.
 */
package app.selratra.ru.selratra.domain.models.notifications

import app.selratra.ru.selratra.fcm.Push
import app.selratra.ru.selratra.fcm.Type
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Notification(
    @SerializedName("title")
    val title: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("sent_date")
    val sentDate: String,
    @SerializedName("parameters")
    val parameters: List<Parameter>
) : Serializable {
    /**
     * One key/value pair; keys are matched exactly against the Keys constants.
     */
    data class Parameter(
        @SerializedName("parameter_key")
        val key: String,
        @SerializedName("parameter_value")
        val value: String
    ) : Serializable

    /**
     * Organization id can arrive under a singular or a plural key; organizationId reads both.
     */
    object Keys {
        const val KEY_NOTIFY_TYPE = "notify_type"
        const val KEY_ORGANIZATIONS_ID = "organizations_id"
        const val KEY_ORGANIZATION_ID = "organization_id"
        const val KEY_ACCOUNTS_ID = "accounts_id"
        const val KEY_REQUEST_ID = "requests_id"
        const val KEY_LK_ADS_ID = "lk_ads_id"
        const val KEY_CALCULATIONS_PERIOD_MONTH = "calculations_period_month"
        const val KEY_CALCULATIONS_PERIOD_YEAR = "calculations_period_year"
        const val KEY_SHOW_RECEIPTS_VIEW_BUTTON = "show_receipts_view_button"
        const val KEY_SHOW_PAY_BUTTON = "show_pay_button"
        const val KEY_APP_SOURCE = "app_source"

        const val KEY_REQUEST_NUMBER = "request_number"
    }

    /**
     * Passes parameter values in the Push constructor's positional order, so reordering arguments
     * silently swaps fields; with only notify_type present, every other field is an empty string.
     */
    fun getPush(notificationId: Int? = null): Push {
        return Push(
            notifyType, requestId, organizationId, accountsId,
            receiptCalculationPeriodMonth, receiptCalculationPeriodYear,
            receiptShowReceiptViewButton, receiptShowPayButton, appSource
        ).apply {
            this.notificationId = notificationId
            // this@Notification is required because inside apply, this refers to the Push.
            this.lkAdsId = this@Notification.lkAdsId
        }
    }

    /**
     * Any notify_type entry counts, so with duplicate entries several of these flags can be true
     * at once.
     */
    val forRequest
        get() = parameters.any {
            it.key == Keys.KEY_NOTIFY_TYPE && Type.Request.types.contains(it.value)
        }

    val forMeters
        get() = parameters.any {
            it.key == Keys.KEY_NOTIFY_TYPE && Type.Meters.types.contains(it.value)
        }

    val forNews
        get() = parameters.any {
            it.key == Keys.KEY_NOTIFY_TYPE && Type.News.types.contains(it.value)
        }

    val forReceipt
        get() = parameters.any {
            it.key == Keys.KEY_NOTIFY_TYPE && Type.Receipt.types.contains(it.value)
        }

    /**
     * Takes only the first notify_type entry, so with duplicates it can disagree with the for*
     * flags.
     */
    val notifyType
        get() = getParameterValueOrEmpty(Keys.KEY_NOTIFY_TYPE)

    // Falls back to the plural key when the singular one is missing or empty
    val organizationId: String
        get() {
            // Example: organization_id absent and organizations_id = 7 gives 7.
            val id = getParameterValueOrEmpty(Keys.KEY_ORGANIZATION_ID)
            return if (id.isEmpty()) {
                getParameterValueOrEmpty(Keys.KEY_ORGANIZATIONS_ID)
            } else {
                id
            }
        }

    val lkAdsId
        get() = getParameterValueOrEmpty(Keys.KEY_LK_ADS_ID)

    val requestId
        get() = getParameterValueOrEmpty(Keys.KEY_REQUEST_ID)

    val accountsId
        get() = getParameterValueOrEmpty(Keys.KEY_ACCOUNTS_ID)

    val receiptCalculationPeriodMonth
        get() = getParameterValueOrEmpty(Keys.KEY_CALCULATIONS_PERIOD_MONTH)

    val receiptCalculationPeriodYear
        get() = getParameterValueOrEmpty(Keys.KEY_CALCULATIONS_PERIOD_YEAR)

    val receiptShowReceiptViewButton
        get() = getParameterValueOrEmpty(Keys.KEY_SHOW_RECEIPTS_VIEW_BUTTON)

    val receiptShowPayButton
        get() = getParameterValueOrEmpty(Keys.KEY_SHOW_PAY_BUTTON)

    val appSource
        get() = getParameterValueOrEmpty(Keys.KEY_APP_SOURCE)

    val requestNumber
        get() = getParameterValueOrEmpty(Keys.KEY_REQUEST_NUMBER)


    /**
     * The first matching entry wins; a missing key gives an empty string, never null, so callers
     * test isEmpty().
     */
    private fun getParameterValueOrEmpty(key: String): String {
        return parameters.firstOrNull { it.key == key }?.value ?: ""
    }
}
