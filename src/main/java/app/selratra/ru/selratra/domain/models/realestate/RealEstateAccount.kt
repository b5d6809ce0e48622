/*
 * Models a real-estate account that Gson fills from a list of typed info entries and a list of
 * actions. The derived properties search those lists by fixed string constants and return the
 * first match. Later entries with the same type are ignored, and a missing entry yields null.
 */
package app.selratra.ru.selratra.domain.models.realestate

import com.google.gson.annotations.SerializedName as b_2

data class RealEstateAccount(
    @b_2("info")
    val info: List<Info>,
    @b_2("actions")
    val actions: List<Action>
) {

    /**
     * Matches on the action_info string and yields null when no action carries the accounts.view
     * value.
     */
    val getActionView get() = actions.firstOrNull { it.info == Action.Info.accountsView }

    /**
     * Null both when no view action exists and when that action has no data object.
     */
    val getActionViewAccountIdOrNull get() = getActionView?.data?.accountId

    // Falls back to the hash code when no view action carries an account id
    val getId: String get() = getActionViewAccountIdOrNull ?: hashCode().toString()

    val getInfoFlatAddress get() = info.firstOrNull { it.type == Info.Type.flatAddress }

    val getInfoFlatType get() = info.firstOrNull { it.type == Info.Type.flatType }

    val getInfoAccountNumber get() = info.firstOrNull { it.type == Info.Type.accountNumber }

    val getInfoOrgShortTitle get() = info.firstOrNull { it.type == Info.Type.organizationShortTitle }


    data class Info(
        @b_2("title")
        val title: String,
        @b_2("value")
        val value: String,
        @b_2("type")
        val type: String,
        @b_2("status")
        val status: String?
    ) {

        /**
         * These values are compared against Info.type by the getInfo properties above.
         */
        object Type {
            const val flatAddress = "flat_address"
            const val flatType = "flat_type"
            const val accountNumber = "account_number"
            const val organizationShortTitle = "organization_short_title"
        }
    }

    /**
     * The Kotlin names disable and info map to the JSON keys disabled and action_info.
     */
    data class Action(
        @b_2("title")
        val title: String,
        @b_2("disabled")
        val disable: Boolean,
        @b_2("action_info")
        val info: String,
        @b_2("url")
        val url: String,
        @b_2("data")
        val data: Data?
    ) {

        data class Data(
            @b_2("organization_id")
            val orgId: String,
            @b_2("account_id")
            val accountId: String
        )

        object Info {
            const val accountsView = "accounts.view"
        }
    }
}
