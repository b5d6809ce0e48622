/*
 * Inflates a message-plus-action layout into itself and exposes its container, message text and
 * action text for callers to fill, style and wire up.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class InfoActionView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, DEFAULT_STATE) {
    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    val messageView: TextView
    val actionView: TextView
    val container: ViewGroup

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot true returns this view, so the ids are looked up among its own children.
        val view = inflater.inflate(R.layout.view_info_action, this, true)

        container = view.findViewById(R.id.containerInfoVG)
        messageView = view.findViewById(R.id.messageTV)
        actionView = view.findViewById(R.id.actionTV)
    }
}
