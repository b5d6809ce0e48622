/*
 * Shows an error panel with an icon, a message and a tappable action line. There is a general form
 * driven by an ActionValue2 and a fixed no-connection form. The last applied Theme is kept in a
 * field because every show and every applyTheme looks up the action colour from it, choosing
 * between a dark and a light colour resource. showError applies the error's own theme after
 * setting the action colour, so when the error carries a theme, the final colour comes from that
 * theme.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import app.selratra.ru.selratra.R
import themes.DarkTheme
import themes.LightTheme
import themes.Theme
import app.ui.list2.ActionValue2

class GlobalErrorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, DEFAULT_STATE) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    val iconView: ImageView
    val descriptionView: TextView
    val actionView: TextView
    val container: ViewGroup

    /**
     * Starts as LightTheme, so before any applyTheme the action text uses the light colour
     * resource.
     */
    private var theme: Theme = LightTheme()

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.view_global_error, this, true)

        container = view.findViewById(R.id.containerErrorVG)
        iconView = view.findViewById(R.id.iconIV)
        descriptionView = view.findViewById(R.id.descriptionTV)
        actionView = view.findViewById(R.id.actionTV)
    }

    fun showError(error: ActionValue2, onAction: () -> Unit) {
        val icon = R.drawable.ic_internet_disconnecting
        iconView.setImageResource(icon)

        // error.description is used as a string resource id.
        val descriptionText = context.getString(error.description)
        descriptionView.setText(descriptionText)

        val actionText = context.getString(R.string.action_repeat)
        actionView.setText(actionText)

        val onClick = View.OnClickListener { onAction() }
        actionView.setOnClickListener(onClick)

        // Uses the theme stored before this call; if the error carries a theme, applyTheme below
        // recolours the action again.
        val fontColor = getContext().getColor(getColorAction())
        actionView.setTextColor(fontColor)

        val theme = error.theme
        if ( theme != null ) {
            applyTheme(theme)
        }
    }

    /**
     * Fills the same views as showError but with a fixed no-connection message and no theme
     * change, so colours follow whatever theme was last applied.
     */
    fun showNetworkError(action: () -> Unit) {
        val icon = R.drawable.ic_internet_disconnecting
        iconView.setImageResource(icon)

        val descriptionText = context.getString(R.string.error_internet_disconnecting)
        descriptionView.setText(descriptionText)

        val actionText = context.getString(R.string.action_repeat)
        actionView.setText(actionText)

        val onClick = View.OnClickListener { action() }
        actionView.setOnClickListener(onClick)

        val fontColor = getContext().getColor(getColorAction())
        actionView.setTextColor(fontColor)
    }

    fun applyTheme(theme: Theme) {
        // Stored before getColorAction runs, so the action colour matches this theme rather than
        // the previous one.
        this.theme = theme

        val iconColor = theme.iconColor(context)
        val bgColor = theme.backgroundColor(context)
        val fontColor = theme.secondaryTextColor(context)
        val actionColor = getContext().getColor(getColorAction())

        container.setBackgroundColor(bgColor)

        iconView.setColorFilter(iconColor)

        descriptionView.setTextColor(fontColor)
        actionView.setTextColor(actionColor)
    }

    @ColorRes
    private fun getColorAction(): Int {
        return if (theme is DarkTheme) {
            R.color.globalErrorColorTextActionDark
        } else {
            R.color.globalErrorColorTextAction
        }
    }
}
