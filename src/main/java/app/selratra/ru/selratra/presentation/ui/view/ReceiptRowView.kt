/*
 * Inflates a receipt row layout into itself and finds its key and value text views once, in the
 * constructor.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class ReceiptRowView : LinearLayout {
    private val keyView: TextView
    private val valueView: TextView

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs, 0) {
        // The layout must be inflated before the lookups below, or they would not find the text
        // views.
        LayoutInflater.from(context).inflate(R.layout.view_receipt_row, this, true)

        keyView = findViewById(R.id.keyTV)
        valueView = findViewById(R.id.valueTV)
    }
}
