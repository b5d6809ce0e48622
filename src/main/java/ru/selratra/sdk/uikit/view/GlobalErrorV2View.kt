/*
 * Inflates the second error layout into itself and exposes its icon, title, description, both
 * action controls and the action container for callers to fill. It also holds two values set by
 * callers: an optional AlertValue and a no-argument callback.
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
import app.ui.list2.AlertValue

class GlobalErrorV2View(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, DEFAULT_STATE){

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    val actionsContainer: ViewGroup
    val iconView: ImageView
    val titleView: TextView
    val descriptionView: TextView
    val primaryActionButton: Button
    val secondaryActionView: TextView

    init {
        val inflater = LayoutInflater.from(context)
        // inflate with attachToRoot true returns this view, so the ids below are resolved within
        // this view's own children.
        val view = inflater.inflate(R.layout.view_global_error_v2, this, true)

        val infoContainer: ViewGroup = view.findViewById(R.id.containerInfoVG)
        actionsContainer = view.findViewById(R.id.containerActionsVG)

        iconView = view.findViewById(R.id.iconIV)
        titleView = view.findViewById(R.id.titleTV)
        descriptionView = view.findViewById(R.id.descriptionTV)
        primaryActionButton = view.findViewById(R.id.primaryActionButton)
        secondaryActionView = view.findViewById(R.id.secondaryActionTV)
    }

    var stateHolder: AlertValue? = null
    /**
     * Defaults to an empty lambda, so it can be invoked without a null check before a caller
     * assigns one.
     */
    var onClickSupporting: () -> Unit = {}

}
