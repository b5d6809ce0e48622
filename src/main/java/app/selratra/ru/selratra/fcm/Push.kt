/*
 * Models a push notification payload that Gson fills from snake_case keys into a Serializable data
 * class, keeping every value as a string. The properties declared in the class body sit outside
 * the constructor, so equals, hashCode and copy ignore them. Getters classify the payload by
 * comparing its type string against fixed values and lists.
 */
package app.selratra.ru.selratra.fcm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep stops code shrinking from renaming or removing the fields that Gson fills by reflection.
 */
@Keep
data class Push(
    @SerializedName("type")
    val type: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("organization_id")
    val organizationId: String? = null,
    @SerializedName("accounts_id")
    val accountId: String? = null,
    @SerializedName("calculations_period_month")
    val calculationsPeriodMonth: String? = null,
    @SerializedName("calculations_period_year")
    val calculationsPeriodYear: String? = null,
    @SerializedName("show_receipts_view_button")
    val showReceiptsViewButton: String? = null,
    @SerializedName("show_pay_button")
    val showPayButton: String? = null,
    @SerializedName("app_source")
    val appSource: String? = null
) : Serializable {
    var notificationId: Int? = null
    var uuid: String? = null
    var creatingTimeInMills: Long? = null
    var notificationTitle: String? = null
    var notificationDescription: String? = null
    var lkAdsId: String? = null

    private fun isType(value: String) = type == value

    val isTypeMetersExpiration get() = isType("meter.expiration")
    val isTypeMetersSubmit get() = isType("meter.submit")
    val isTypeReceiptNew get() = isType("receipt.new")
    val isTypeReceiptExpiration get() = isType("receipt.expiration")
    val isTypeNewsNew get() = isType("announcement.new")
    val isTypeMeters get() = Type.Meters.types.contains(type)
    val isTypeForRequest get() = Type.Request.types.contains(type)
    val isTypeReceipt get() = Type.Receipt.types.contains(type)
    /**
     * Matches only these two exact types, while isTypeReceipt checks membership in the
     * Type.Receipt list.
     */
    val isTypeReceiptWithAction get() = isTypeReceiptNew || isTypeReceiptExpiration
    /**
     * Only the exact string "1" counts as true, so "true", "0" or null all give false.
     */
    val isShowPayButton get() = showPayButton == "1"
    val isShowReceiptsViewButton get() = showReceiptsViewButton == "1"
    /**
     * Concatenates the lists on every read, so each call builds a new collection before searching
     * it.
     */
    val isTypeSupported
        get() = (Type.Receipt.types + Type.Request.types + Type.Meters.types +
            "announcement.new").contains(type)

    companion object {

        // Builds a placeholder with an empty type and id and every optional field null.
        fun empty(): Push {
            return Push("", "")
        }

        const val TYPE_REQUEST = "request"
    }
}
