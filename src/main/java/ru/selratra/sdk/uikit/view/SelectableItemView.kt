/*
 * Displays a single value as a dropdown-style row whose look follows a Theme. applyTheme sets the
 * text color and clears the text's compound drawables. It then sets a right-side chevron and a
 * container background, both of which differ between DarkTheme and all other themes.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import app.ui.helpers.clearCompoundDrawables
import app.ui.helpers.setCompoundDrawablesIntrinsic
import themes.DarkTheme
import themes.Theme

class SelectableItemView(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(context, attrs, DEFAULT_STYLE) {

    companion object {
        private const val DEFAULT_STYLE = 0
    }

    val containerView: ViewGroup
    val valueView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_selectable_item, this, true)

        containerView = this.findViewById(R.id.containerVG)
        valueView = this.findViewById(R.id.valueTV)
    }

    fun applyTheme(theme: Theme) {
        val colorText = theme.primaryTextColor(context)

        valueView.setTextColor(colorText)

        // Clearing first leaves only the chevron set below, so any drawable on another side, from
        // the layout or an earlier call, is removed. It also means repeated applyTheme calls end
        // in the same state.
        valueView.clearCompoundDrawables()

        when (theme) {
            is DarkTheme -> {
                valueView.setCompoundDrawablesIntrinsic(
                        drawableRight = R.drawable.ic_dropdown_chevron_dark
                )

                containerView.setBackgroundResource(R.drawable.background_switchable_state_with_shadow_dark)
            }
            else -> {
                valueView.setCompoundDrawablesIntrinsic(
                        drawableRight = R.drawable.ic_dropdown_chevron
                )

                containerView.setBackgroundResource(R.drawable.background_switchable_state_with_shadow)
            }
        }
    }
}
