package app.selratra.ru.selratra.domain.models.request.view

import app.selratra.ru.selratra.domain.models.form.Button
import app.selratra.ru.selratra.domain.models.form.Rate
import app.selratra.ru.selratra.domain.models.form.Select
import app.selratra.ru.selratra.domain.models.form.TextArea

/**
 * The feedback form of a request: a select, a rating, the submit button and an optional text area.
 */
data class Feedback(
    val select: Select,
    val rate: Rate,
    val button: Button,
    val textArea: TextArea?
)
