/*
 * Inflates a rating prompt made of an icon, a title, a description, an action label and a button,
 * and exposes each child view as a public property. The class has no binding or listener logic of
 * its own. Callers set text, images and click handling directly on these views after construction.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class RateByActionsView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, DEFAULT_STYLE) {

    companion object {
        private const val DEFAULT_STYLE = 0
    }

    val containerView: ViewGroup
    val iconView: ImageView
    val titleView: TextView
    val descriptionView: TextView
    val actionTextView: TextView
    val actionButton: Button

    init {
        LayoutInflater.from(context).inflate(R.layout.view_rate_by_actions, this, true)
        containerView = this.findViewById(R.id.containerRateVG)
        iconView = this.findViewById(R.id.iconIV)
        titleView = this.findViewById(R.id.titleTV)
        descriptionView = this.findViewById(R.id.descriptionTV)
        actionTextView = this.findViewById(R.id.actionTV)
        actionButton = this.findViewById(R.id.actionButton)
    }
}
