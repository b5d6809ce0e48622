/*
 * Groups a text area, a file form and a button into one form for adding a message.
 */
package app.selratra.ru.selratra.domain.models.appeals.view

import app.selratra.ru.selratra.domain.models.appeals.create_edit.FileForm
import app.selratra.ru.selratra.domain.models.form.Button
import app.selratra.ru.selratra.domain.models.form.TextArea

data class AddMessageForm (
    val content: TextArea,
    val fileForm: FileForm,
    val button: Button
)
