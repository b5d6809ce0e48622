package app.selratra.ru.selratra.domain.models.meters.common

import app.selratra.ru.selratra.domain.models.meters.Message
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Request and response bodies of the meters endpoint.
 */
class Meters {

    data class Request(
        @JsonName("confirm") val confirm: Boolean,
        @JsonName("meters") val meters: List<MeterPost>
    )

    /**
     * messages may be null; meters, requestData and appealsData are read without a check.
     */
    data class Response(
        @JsonName("messages") val messages: List<Message>?,
        @JsonName("meters") val meters: List<MeterGet>,
        @JsonName("requestData") val requestData: RequestData,
        @JsonName("appealsData") val appealsData: AppealsData
    )

    data class RequestData(
        @JsonName("description") val description: String
    )

    data class AppealsData(
        @JsonName("typeId") val typeId: Int,
        @JsonName("theme") val theme: String,
        @JsonName("message") val message: String
    )
}
