/*
 * Inflates a receipt header layout with a key and a value text view. It exposes both as public
 * properties, leaving the caller to set their text and styling after construction.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class ReceiptHeaderView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val keyView: TextView
    val valueView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_receipt_header, this, true)
        keyView = findViewById(R.id.keyTV)
        valueView = findViewById(R.id.valueTV)
    }

}
