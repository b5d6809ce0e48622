/*
 * Groups the Gson-mapped request and response shapes for the settings API under one holder class.
 * In several places @SerializedName makes the JSON key differ from the Kotlin property, for
 * example accountTitle is read from "account" and orgTitle from "organizationName". Responses
 * carry plain settings entries, parcelable notification categories, or per-account boolean
 * toggles, and the request types send boolean values back.
 */
package app.selratra.ru.selratra.domain.models.settings

import com.google.gson.annotations.SerializedName

class SettingsApiModel {

    /**
     * The list is nullable, so a response without an "items" key leaves settings null rather than
     * empty, and callers must handle that case.
     */
    data class SettingsGetResponse(
        @SerializedName("items")
        val settings: List<SettingsItem>?
    )

    data class SettingsItem(
        @SerializedName("title")
        val title: String,
        @SerializedName("keyRequest")
        val keyRequest: String
    )

    data class NotificationSettingsCategoryResponse(
        @SerializedName("items")
        val items: List<NotificationSettingsCategory>
    )

    data class SettingsItemsData(
        @SerializedName("title")
        val title: String,
        @SerializedName("items")
        val items: List<Item>
    ) {
        data class Item(
            @SerializedName("address")
            val address: String,
            @SerializedName("account")
            val accountTitle: String,
            @SerializedName("organizationName")
            val orgTitle: String?,
            @SerializedName("data")
            val data: Data
        ) {
            /**
             * Only value is a non-null Boolean; the id fields are nullable strings, so any key
             * missing from the JSON leaves that field null.
             */
            data class Data(
                @SerializedName("value")
                val value: Boolean,
                @SerializedName("accountId")
                val accountId: String?,
                @SerializedName("organizationId")
                val organizationId: String?,
                @SerializedName("lkUserId")
                val lkUserId: String?,
                @SerializedName("configId")
                val configId: String?
            )
        }
    }

    /**
     * Both fields default to null, and Gson skips null fields by default when serializing, so a
     * request built with only value sends just the "value" key.
     */
    data class SettingsValueRequest(
        @SerializedName("data")
        val data: List<SettingsValue>? = null,
        @SerializedName("value")
        val value: Boolean? = null,
    ) {
        /**
         * Shares its simple name with the top-level SettingsValue below but has different fields
         * and JSON keys, so refer to it as SettingsValueRequest.SettingsValue.
         */
        data class SettingsValue(
            @SerializedName("value")
            val value: Boolean,
            @SerializedName("config_id")
            val configId: Int? = null
        )
    }

    /**
     * Pairs a property id with a value id, both integers, sent under the snake_case keys
     * "property_id" and "value_id".
     */
    data class SettingsValue(
        @SerializedName("property_id")
        val propertyId: Int,
        @SerializedName("value_id")
        val valueId: Int
    )
}
