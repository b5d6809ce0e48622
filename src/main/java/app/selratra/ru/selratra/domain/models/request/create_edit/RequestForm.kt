package app.selratra.ru.selratra.domain.models.request.create_edit

import app.selratra.ru.selratra.domain.models.form.Button
import app.selratra.ru.selratra.domain.models.form.Text
import app.selratra.ru.selratra.domain.models.form.TextArea

/**
 * The create/edit request form: description, the empty upload slot, the files already attached,
 * four phone fields and the submit button.
 */
data class RequestForm(
    val description: TextArea,
    val file: FileForm,
    val files: List<FilesForm>,
    val mobilePhone: Text,
    val cellPhone: Text,
    val homePhone: Text,
    val workPhone: Text,
    val button: Button
)
