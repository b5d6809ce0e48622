/*
 * Shows a "choose all" action as a container holding two text views, a main label and a secondary
 * line. applyTheme gives the main label the theme's primary text color and the second label the
 * secondary text color. No click handling is set here, and all three views are public.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import themes.Theme

class SelectingAllView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val containerActionChooseALLVG: ViewGroup
    val actionChooseAllTV: TextView
    val actionChooseAll2TV: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_selecting_all, this, true)

        containerActionChooseALLVG = this.findViewById(R.id.containerActionChooseALLVG)
        actionChooseAllTV = this.findViewById(R.id.actionChooseAllTV)
        actionChooseAll2TV = this.findViewById(R.id.actionChooseAll2TV)
    }

    fun applyTheme(theme: Theme) {
        val colorText = theme.primaryTextColor(context)

        actionChooseAllTV.setTextColor(colorText)

        val colorDescription = theme.secondaryTextColor(context)

        actionChooseAll2TV.setTextColor(colorDescription)
    }
}
