/*
 * Shows a card with a title, a message and an action line bound from a MessageDialogData, and
 * recolours it from a Theme. bind fills the text and passes taps on the action back to the caller
 * together with the same model. applyTheme sets the card background, the primary title colour, the
 * secondary message colour and the accent action colour.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import app.ui.helpers.setTextOrHide
import themes.Theme
import app.ui.list2.MessageDialogData

class InfoCardView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, DEFAULT_STATE) {
    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    val container: ViewGroup
    val titleView: TextView
    val messageView: TextView
    val actionView: TextView

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.view_info_card, this, true)

        container = view.findViewById(R.id.containerInfoVG)
        titleView = view.findViewById(R.id.titleTV)
        messageView = view.findViewById(R.id.messageTV)
        actionView = view.findViewById(R.id.actionTV)
    }

    fun bind(model: MessageDialogData, onAction: (MessageDialogData) -> Unit) {
        titleView.setTextOrHide(model.title)
        messageView.setText(model.message)
        // Title and action go through setTextOrHide, while the message is always set directly.
        actionView.setTextOrHide(model.action)
        // The listener captures this model, so binding another model replaces both the listener
        // and the model it reports.
        actionView.setOnClickListener { onAction(model) }
    }

    fun applyTheme(theme: Theme) {
        container.setBackgroundColor(
                theme.cardBackgroundColor(context)
        )

        titleView.setTextColor(
                theme.primaryTextColor(context)
        )

        messageView.setTextColor(
                theme.secondaryTextColor(context)
        )

        actionView.setTextColor(
                theme.accentColor(context)
        )
    }
}
