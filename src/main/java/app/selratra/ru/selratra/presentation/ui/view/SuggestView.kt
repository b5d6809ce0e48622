/*
 * Shows a single suggestion chip and picks its background from two facts: whether the theme is
 * dark and whether the bound value is selected.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import pass.ui.SuggestValue
import themes.DarkTheme
import themes.Theme

class SuggestView : LinearLayout {
    val container: ViewGroup
    val valueView: TextView

    /**
     * Must be assigned before updateBackground runs, because that method reads isSelecting from it
     * and an unset lateinit throws.
     */
    lateinit var value: SuggestValue

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.view_suggest, this, true)

        container = findViewById(R.id.containerSuggestVG)
        valueView = findViewById(R.id.valueTV)
    }

    fun updateBackground(theme: Theme) {
        val isDark = theme is DarkTheme
        val defaultResId = if (isDark) R.drawable.background_suggest_dark else R.drawable.background_suggest
        val selectingResId = if (isDark) R.drawable.background_suggest_selecting_dark else R.drawable.background_suggest_selecting
        // For example, a selected value with a dark theme gets background_suggest_selecting_dark,
        // and an unselected value with any other theme gets background_suggest.
        val backgroundRes = if (value.isSelecting) selectingResId else defaultResId
        container.setBackgroundResource(backgroundRes)
    }
}
