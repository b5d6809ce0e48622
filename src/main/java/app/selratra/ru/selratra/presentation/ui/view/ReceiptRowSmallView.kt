/*
 * Shows a smaller key-value receipt row that bind fills from a themed key-value model. The key
 * text gets the theme's primary text color and the value text gets its secondary color, and the
 * row handles no clicks.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import app.ui.helpers.bindText
import pass.ui.ThemedKeyValue

class ReceiptRowSmallView : LinearLayout {
    private val keyView: TextView
    private val valueView: TextView

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.view_receipt_row_small, this, true)

        keyView = findViewById(R.id.keyTV)
        valueView = findViewById(R.id.valueTV)
    }

    /**
     * Colors are applied again on every bind, so changing the theme only needs a new bind with the
     * new model.
     */
    fun bind(model: ThemedKeyValue) {
        val keyText = model.key
        keyView.bindText(keyText)
        val valueText = model.value
        valueView.bindText(valueText)

        val theme = model.theme
        val secondaryColor = theme.textSecondary(context)
        keyView.setTextColor(theme.textPrimary(context))
        valueView.setTextColor(secondaryColor)
    }
}
