/*
 * Holds a search field with an icon and a close image, and exposes the field's trimmed text
 * through input. onInput and onClear start as no-op lambdas that callers can replace. Nothing in
 * this class invokes them or attaches listeners to the field or the close view.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import app.selratra.ru.selratra.R
import app.ui.helpers.getTrimmedText

class SearchInputView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, DEFAULT_STYLE) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    val containerView: ViewGroup
    val iconView: ImageView
    val closeView: ImageView
    val inputField: EditText

    var onInput: (String) -> Unit = {}

    var onClear: () -> Unit = {}

    val input: String
        get() {
            return inputField.getTrimmedText()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_search_input, this, true)

        containerView = findViewById(R.id.containerSearchInputVG)
        iconView = findViewById(R.id.iconIV)
        closeView = findViewById(R.id.closeIV)
        inputField = findViewById(R.id.inputET)
    }
}
