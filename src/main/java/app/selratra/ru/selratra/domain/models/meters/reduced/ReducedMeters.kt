/*
 * Pairs the JSON request body of posted meters with the response body of messages and meters.
 */
package app.selratra.ru.selratra.domain.models.meters.reduced

import app.selratra.ru.selratra.domain.models.meters.Message
import com.google.gson.annotations.SerializedName as JsonName

class ReducedMeters {

    data class Request(
        @JsonName("meters") val meters: List<ReducedMeterPost>
    )

    data class Response(
        @JsonName("messages") val messages: List<Message>?,
        @JsonName("meters") val meters: List<ReducedMeterGet>?
    )
}
