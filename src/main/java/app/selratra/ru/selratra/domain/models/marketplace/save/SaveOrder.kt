/*
 * Pairs the Gson request body for saving an order with the response it maps back.
 */
package app.selratra.ru.selratra.domain.models.marketplace.save

import com.google.gson.annotations.SerializedName as ActionHandler

class SaveOrder {
    /**
     * Every field has a default, so an empty Request serializes with empty strings and an empty
     * services_ids list.
     */
    data class Request(
        @ActionHandler("description")
        val description: String = "",
        @ActionHandler("services_ids")
        val servicesIds: List<Long> = listOf(),
        @ActionHandler("cell_phone")
        val cellPhone: String = "",
        @ActionHandler("mobile_phone")
        val mobilePhone: String = "",
        @ActionHandler("home_phone")
        val homePhone: String = "",
        @ActionHandler("work_phone")
        val workPhone: String = ""
    )

    /**
     * All three fields are non-null strings with no defaults.
     */
    data class Response(
        @ActionHandler("title")
        val title: String,
        @ActionHandler("text")
        val text: String,
        @ActionHandler("type")
        val type: String
    )
}
