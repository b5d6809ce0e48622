/*
 * Inflates a value row layout and exposes its container, text, icon, chevron and both dividers as
 * public fields. Callers fill in and show or hide each part directly, because the view keeps no
 * state of its own.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class ValueView : LinearLayout {
    val container: ViewGroup
    val valueView: TextView
    val iconView: ImageView
    val chevronView: ImageView
    val dividerTop: View
    val dividerBottom: View

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // With attachToRoot true, inflate returns this view, so these lookups search this view's
        // own children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_value, this, true)

        container = view.findViewById(R.id.containerValueVG)
        valueView = view.findViewById(R.id.valueTV)
        iconView = view.findViewById(R.id.iconIV)
        chevronView = view.findViewById(R.id.chevronIV)
        dividerTop = view.findViewById(R.id.dividerTopV)
        dividerBottom = view.findViewById(R.id.dividerBottomV)
    }
}
