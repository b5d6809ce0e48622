/*
 * Holds one appeal's full details as Gson reads them from JSON: header fields, every message in
 * its thread, and its parameters.
 */
package app.selratra.ru.selratra.domain.models.appeals.view

import app.selratra.ru.selratra.domain.models.appeals.Status
import com.google.gson.annotations.SerializedName as ActionHandler

/**
 * Here messages and parameters are declared non-null, unlike the nullable buttons and form inside
 * Parameters.
 */
data class DetailsAppeal (
    @ActionHandler("id")
    val id: Long,
    @ActionHandler("number")
    val number: Long,
    @ActionHandler("department")
    val department: String,
    @ActionHandler("status")
    val status: Status,
    @ActionHandler("appeal_type")
    val appealType: String,
    @ActionHandler("theme")
    val theme: String,
    @ActionHandler("messages")
    val messages: List<Message>,
    @ActionHandler("parameters")
    val parameters: Parameters
)
