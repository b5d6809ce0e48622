/*
 * Form view with a single text input whose trimmed content is read through input; the layout is
 * inflated into this view and the input field is looked up once in the constructor.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import app.selratra.ru.selratra.R
import app.ui.helpers.getTrimmedText
import ru.selratra.sdk.uikit.view.KeyInputColumnView

class PassPersonWithoutFIOView : LinearLayout {
    val inputView: KeyInputColumnView
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.view_pass_person_without_fio, this, true)

        findViewById<CheckBox>(R.id.withoutFioCheckBox)

        inputView = findViewById(R.id.commentKeyInputColumnView)
    }

    val input: String
        get() = inputView.input.getTrimmedText()
}
