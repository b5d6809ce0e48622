/*
 * Gson-mapped shapes for a pass API: two request formats for creating a pass, the server-described
 * creation form with its actions, the creation result, pass lists and details as key/value cells,
 * and lookups for notes, transports and brands. The object only groups nested data classes, and
 * @SerializedName ties each property to its JSON key, so Kotlin names may differ from the wire
 * names. Gson fills fields reflectively, so a missing key can still leave a non-null Kotlin type
 * holding null.
 */
package app.selratra.ru.selratra.domain.models.pass.api

import app.selratra.ru.selratra.domain.models.EmptyMessage
import com.google.gson.annotations.SerializedName

object PassApiModel {

    /**
     * Flat creation body: a visitor can be given by visitorId or by the three name parts, which
     * default to null when not set.
     */
    data class PassCreateRequest(
        @SerializedName("date") val date: String,
        @SerializedName("visitors_id") val visitorId: Long?,
        @SerializedName("note") val note: String?,
        @SerializedName("lastname") val lastName: String? = null,
        @SerializedName("middlename") val middleName: String? = null,
        @SerializedName("name") val name: String? = null,
    )

    /**
     * Second creation format: the visitor goes under the JSON key "single" and a vehicle under
     * "transport", and both are nullable, so either one can be left out.
     */
    data class PassCreateRequestV2(
        @SerializedName("single") val visitor: Visitor?,
        @SerializedName("transport") val transport: Transport?
    ) {
        /**
         * Only date and hasFio are required; the existing-visitor id, the name parts and the flags
         * default to null.
         */
        data class Visitor(
            @SerializedName("date") val date: String,
            @SerializedName("has_fio") val hasFio: Boolean,
            @SerializedName("new_visitor") val newVisitor: Boolean? = null,
            @SerializedName("visitors_id") val visitorId: Long? = null,
            @SerializedName("lastname") val lastname: String? = null,
            @SerializedName("name") val name: String? = null,
            @SerializedName("middlename") val middlename: String? = null,
            @SerializedName("save_visitor") val saveVisitor: Boolean? = null,
            @SerializedName("requester_note") val requesterNote: String? = null,
        )

        /**
         * Vehicle counterpart of Visitor: date and hasPlate are required, and either transportId
         * or plateNumber with brand can describe the vehicle.
         */
        data class Transport(
            @SerializedName("date") val date: String,
            @SerializedName("has_plate") val hasPlate: Boolean,
            @SerializedName("new_transport") val newTransport: Boolean? = null,
            @SerializedName("transports_id") val transportId: Long? = null,
            @SerializedName("another_plate_number") val anotherPlateNumber: Boolean? = null,
            @SerializedName("plate_number") val plateNumber: String? = null,
            @SerializedName("brand") val brand: String? = null,
            @SerializedName("save_transport") val saveTransport: Boolean? = null,
            @SerializedName("requester_note") val requesterNote: String? = null,
        )
    }

    /**
     * The form is a list of field descriptors, and actions holds the buttons offered with it.
     */
    data class PassCreateFormResponse(
        @SerializedName("form") val form: List<KeyValue>,
        @SerializedName("actions") val actions: List<Action>
    )

    /**
     * Shared by form fields, notes and brands; only key and type are non-null, and every other
     * attribute is optional.
     */
    data class KeyValue(
        @SerializedName("key") val key: String,
        @SerializedName("required") val required: Boolean?,
        @SerializedName("label") val label: String?,
        @SerializedName("value") val value: String?,
        @SerializedName("disabled") val disabled: Boolean?,
        @SerializedName("placeholder") val placeholder: String?,
        @SerializedName("subtext") val subText: String?,
        @SerializedName("type") val type: String
    )

    /**
     * The JSON key "disabled" maps to the property disable; methodName and params may be absent.
     */
    data class Action(
        @SerializedName("label") val label: String,
        @SerializedName("disabled") val disable: Boolean,
        @SerializedName("method_name") val methodName: String?,
        @SerializedName("params") val params: Params?,
    ) {
        /**
         * Carries the pass types offered by an action, each as a code with a display title.
         */
        data class Params(
            @SerializedName("pass_types") val types: List<Type>
        ) {
            data class Type(
                @SerializedName("code") val code: String,
                @SerializedName("title") val title: String
            )
        }
    }

    /**
     * Details are nullable, so passId is available only when the server sends it.
     */
    data class PassCreateResponse(
        @SerializedName("title") val title: String,
        @SerializedName("message") val message: String,
        @SerializedName("details") val details: PassCreateDetails?,
        @SerializedName("actions") val actions: List<Action>
    )

    data class PassCreateDetails(
        @SerializedName("pass_id") val passId: Long
    )

    data class PassDetailsResponse(
        @SerializedName("pass") val pass: List<PassListKeyValue>
    )

    /**
     * Each inner list is one pass made of labelled cells; pass is nullable and can be absent
     * alongside emptyMessage.
     */
    data class PassListResponse(
        @SerializedName("pass") val pass: List<List<PassListKeyValue>>?,
        @SerializedName("actions") val actions: List<Action>,
        @SerializedName("empty_message") val emptyMessage: EmptyMessage?
    )

    data class PassNotesResponse(
        @SerializedName("notes") val notes: List<KeyValue>
    )

    /**
     * The property is named notes, but it reads the JSON key "items".
     */
    data class PassTransportsResponse(
        @SerializedName("items") val notes: List<TransportKeyValue>
    )

    /**
     * Named notes as well, but it reads the JSON key "brands".
     */
    data class PassTransportsBrandsResponse(
        @SerializedName("brands") val notes: List<KeyValue>
    )

    /**
     * Unlike KeyValue, value and label are non-null here, and options carries status and type.
     */
    data class PassListKeyValue(
        @SerializedName("key") val key: String,
        @SerializedName("value") val value: String,
        @SerializedName("label") val label: String,
        @SerializedName("options") val options: PassOptions?
    )

    data class PassOptions(
        @SerializedName("status") val status: String?,
        @SerializedName("type") val type: String?
    )

    /**
     * Its value is a nested object rather than a string.
     */
    data class TransportKeyValue(
        @SerializedName("key") val key: String,
        @SerializedName("label") val label: String?,
        @SerializedName("value") val value: Value
    ) {
        data class Value(
            @SerializedName("id") val id: String,
            @SerializedName("plate_number") val plateNumber: String,
            @SerializedName("brand") val brand: String
        )
    }
}
