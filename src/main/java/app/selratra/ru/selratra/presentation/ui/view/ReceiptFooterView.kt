/*
 * Inflates a receipt footer layout and looks up its key and value text views. Both references are
 * private, so only code inside this class can change their text.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class ReceiptFooterView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private val keyView: TextView
    private val valueView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_receipt_footer, this, true)
        keyView = findViewById(R.id.keyTV)
        valueView = findViewById(R.id.valueTV)
    }

}
