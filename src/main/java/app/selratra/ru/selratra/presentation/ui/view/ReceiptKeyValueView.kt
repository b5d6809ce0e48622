/*
 * Shows one receipt line as a key and a value that bind fills from a KeyValueItem. bind writes
 * both texts, attaches click listeners that return the same model to the caller's callback, and
 * then applies the theme colors and the container's vertical margins from the model. Listeners and
 * colors are set again on each bind, so a reused view reflects only the most recent model.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import com.google.android.gms.internal.measurement.d5_2
import app.ui.helpers.bindText
import app.ui.helpers.setVerticalMarginsDp
import pass.ui.KeyValueItem

class ReceiptKeyValueView : LinearLayout {
    private val container: ViewGroup
    private val keyView: TextView
    private val valueView: TextView

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs, 0) {
        // Inflating with attachToRoot true makes the layout's views children of this view, and the
        // findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.view_receipt_key_value, this, true)

        container = findViewById(R.id.containerInfoVG)
        keyView = findViewById(R.id.keyTV)
        valueView = findViewById(R.id.valueTV)
    }

    fun bind(
        model: KeyValueItem,
        callback: (KeyValueItem) -> Unit,
    ) {
        val keyText = model.key
        keyView.bindText(keyText)
        val valueText = model.value
        valueView.bindText(valueText)
        setOnClickListeners(model, callback)
        setupState(model)
    }

    private fun setOnClickListeners(
        model: KeyValueItem,
        callback: (KeyValueItem) -> Unit,
    ) {
        // Each view returned by this call gets a listener that captures the model from this bind
        // call, so a tap reports the latest bound item.
        d5_2.D(arrayOf<View>(keyView, valueView, this)).forEach {
            (it as View).setOnClickListener {
                callback(model)
            }
        }
    }

    private fun setupState(
        model: KeyValueItem,
    ) {
        val theme = model.theme
        // The key uses the theme's primary text color and the value uses its secondary color.
        val secondaryColor = theme.textSecondary(context)
        keyView.setTextColor(theme.textPrimary(context))
        valueView.setTextColor(secondaryColor)

        val marginTop = model.marginTop
        container.setVerticalMarginsDp(16, marginTop)
    }
}
