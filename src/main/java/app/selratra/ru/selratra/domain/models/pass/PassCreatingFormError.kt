/*
 * Holds field-level validation errors for a pass-creation form and lets callers react to the error
 * for one field. Each Error pairs a field code, such as those in ErrorCodes, with a message.
 * withError scans the list for a matching id and hands that message to a callback.
 */
package app.selratra.ru.selratra.domain.models.pass

import kotlin.jvm.functions.Function1 as Callback

data class PassCreatingFormError(
    val errors: List<Error> = emptyList()
) {

    data class Error(
        val id: String,
        val message: String
    )

    object ErrorCodes {
        const val name = "name"
        const val lastname = "lastname"
        const val middlename = "middlename"
        const val brand = "brand"
        const val plateNumber = "plate_number"
        const val date = "date"
        const val saveVisitor = "save_visitor"
        const val newTransport = "new_transport"
        const val saveTransport = "save_transport"
        const val requesterNote = "requester_note"
        const val anotherPlateNumber = "another_plate_number"
        const val visitorsId = "visitors_id"
        const val transportsId = "transports_id"
        const val hasPlate = "has_plate"
        const val hasVisitor = "has_visitor"
    }

    // Passes the message of the first error with the given code to the block, if there is one
    fun withError(code: String, block: Callback<String, Unit>) {
        val e = errors.firstOrNull { it.id == code }
        // When no id matches, the block is not run.
        if (e != null) {
            block.invoke(e.message)
        }
    }
}
