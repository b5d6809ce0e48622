package app.selratra.ru.selratra.domain.models.pass.api

import com.google.gson.annotations.SerializedName

/**
 * Request and response bodies of the visitors endpoints.
 */
class VisitorApiModel {

    /**
     * Each visitor is a list of key/value entries; the list itself may be absent.
     */
    data class VisitorListResponse(
        @SerializedName("visitors") val visitors: List<List<VisitorKeyValue>>?
    )

    data class VisitorKeyValue(
        @SerializedName("key") val key: String,
        @SerializedName("label") val label: String,
        @SerializedName("value") val value: String
    )

    /**
     * Body of the create visitor request; no caller builds one yet, so it holds no fields.
     */
    class VisitorCreateRequest

    /**
     * Response of the create visitor request; no caller reads it yet, so it holds no fields.
     */
    class VisitorCreateResponse
}
