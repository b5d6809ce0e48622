package app.selratra.ru.selratra.domain.models.request.view

import app.selratra.ru.selratra.domain.models.form.Button

/**
 * The parameters block of request details: title, action buttons and the optional feedback form.
 */
data class Parameters(
    val title: String,
    val buttons: List<Button>,
    val feedback: Feedback?
)
