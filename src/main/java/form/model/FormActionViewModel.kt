package form.model

import android.os.Bundle
import app.selratra.ru.selratra.domain.models.form_v2.Field

/**
 * One field event of a server form, pushed by FormInteractor.emitFieldEvent to the form screen:
 * the field type, the field's name and the event's arguments.
 */
data class FormActionViewModel(
    val type: Field.Type,
    val fieldName: String?,
    val args: Bundle?
)
