/*
 * Provides the third step of the real-estate creation form: it inflates its layout and exposes the
 * document type row, the date and number input rows, and a file attachments group. Callers assign
 * the three public callbacks. Each defaults to an empty lambda, so calling it unassigned has no
 * effect.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.selratra.ru.selratra.R
import ru.selratra.sdk.uikit.view.GroupFilesAttachmentsWithAddingView
import ru.selratra.sdk.uikit.view.KeyInputColumnView
import ru.selratra.sdk.uikit.view.KeyValueColumnView

class RealEstateCreatingStep3View(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val documentTypeView: KeyValueColumnView
    val documentDateView: KeyInputColumnView
    val documentNumberView: KeyInputColumnView
    val attachmentsView: GroupFilesAttachmentsWithAddingView

    var onClickDocumentType: () -> Unit = {}
    var onClickDocumentAttachments: () -> Unit =
        {}
    /**
     * Takes an untyped value, so whoever calls it and whoever handles it must agree on what is
     * passed.
     */
    var onInput: (Any) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.view_real_estate_creating_step_3, this, true)
        documentTypeView = findViewById(R.id.documentTypeKeyValueView)
        documentDateView = findViewById(R.id.documentDateKeyInputColumnView)
        documentNumberView = findViewById(R.id.documentNumberKeyInputColumnView)
        attachmentsView = findViewById(R.id.groupFilesAttachmentsView)
    }
}
