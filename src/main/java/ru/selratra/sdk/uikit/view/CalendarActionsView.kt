/*
 * Shows a row of three calendar buttons: neutral, negative and positive. Each button calls its
 * matching lambda property at click time, so callers can replace the handlers at any point.
 * applyTheme gives the neutral and negative buttons the theme's action text colour. It styles the
 * positive button with a dark or light background and text colour, chosen by whether the theme is
 * a DarkTheme.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import themes.DarkTheme
import themes.Theme

class CalendarActionsView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, DEFAULT_VALUE) {

    private val neutralView: TextView
    private val negativeView: TextView
    private val positiveView: TextView

    var onNeutral: () -> Unit = {}
    var onNegative: () -> Unit = {}
    var onPositive: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.view_calendar_actions, this, true)
        neutralView = findViewById(R.id.neutralTV)
        negativeView = findViewById(R.id.negativeTV)
        positiveView = findViewById(R.id.positiveTV)
        // The listeners are set once and call the properties when clicked, so reassigning
        // onNeutral and the others needs no rewiring.
        neutralView.setOnClickListener { onNeutral() }
        negativeView.setOnClickListener { onNegative() }
        positiveView.setOnClickListener { onPositive() }
    }

    fun applyTheme(theme: Theme) {
        val textMaterialColor = theme.actionTextColor(context)
        neutralView.setTextColor(textMaterialColor)
        negativeView.setTextColor(textMaterialColor)
        // Only a DarkTheme gets the dark resources. Every other theme, including custom ones,
        // falls into the light branch.
        val isDark = theme is DarkTheme
        positiveView.setBackgroundResource(if (isDark) R.drawable.background_action_calendar_accent_dark else R.drawable.background_action_calendar_accent)
        positiveView.setTextColor(positiveView.context.getColor(if (isDark) R.color.colorCalendarTextPositiveDark else R.color.colorCalendarTextPositive))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
