package app.selratra.ru.selratra.domain.models.appeals.create_edit

import app.selratra.ru.selratra.domain.models.form.Button
import app.selratra.ru.selratra.domain.models.form.Select
import app.selratra.ru.selratra.domain.models.form.Text
import app.selratra.ru.selratra.domain.models.form.TextArea

/**
 * The create/edit appeal form: department and type selects, theme text, content text area, the
 * empty upload slot, the files already attached and the submit button.
 */
data class AppealForm(
    val select: Select,
    val appealType: Select,
    val text: Text,
    val slug: TextArea,
    val file: FileForm,
    val files: List<FilesForm>,
    val button: Button
)
