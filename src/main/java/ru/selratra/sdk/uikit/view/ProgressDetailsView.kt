/*
 * Displays a title, an optional description and a linear progress indicator. updateProgress writes
 * the description and the progress value, and applyTheme colors the text, track and fill from a
 * Theme. The progress property reads the current value back from the indicator.
 * setProgressVisibility hides or shows the indicator and the description together, and leaves the
 * title as it is.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import app.selratra.ru.selratra.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.ui.helpers.setTextOrHide
import themes.DarkTheme
import themes.Theme

class ProgressDetailsView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val titleView: TextView
    val descriptionView: TextView
    val indicatorView: LinearProgressIndicator

    init {
        LayoutInflater.from(context).inflate(R.layout.view_progress_details, this, true)

        titleView = findViewById(R.id.titleTV)
        descriptionView = findViewById(R.id.descriptionTV)
        indicatorView = findViewById(R.id.indicatorPI)
    }

    fun updateProgress(description: String?, progress: Int?) {
        descriptionView.setTextOrHide(description)

        val value = progress!!

        // The animated setProgress overload exists only from API 24 (N); on older versions the
        // value is set directly, without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            indicatorView.setProgress(value, true)
        } else {
            indicatorView.progress = value
        }
    }

    fun applyTheme(theme: Theme) {
        val colorTrack = theme.trackColor(context)
        val colorTitle = theme.primaryTextColor(context)
        val colorDescription = theme.tertiaryTextColor(context)

        // The fill color depends only on whether the theme is a DarkTheme; every other theme gets
        // the light fill.
        @ColorRes val colorFillResId = when (theme) {
            is DarkTheme -> R.color.colorProgressFillDark
            else -> R.color.colorProgressFill
        }

        val colorFill = context.getColor(colorFillResId)

        titleView.setTextColor(colorTitle)
        descriptionView.setTextColor(colorDescription)

        indicatorView.trackColor = colorTrack
        indicatorView.setIndicatorColor(colorFill)
    }

    /**
     * This keeps no copy of its own and reads the indicator each time, so it returns whatever
     * value was last set, including one from updateProgress.
     */
    val progress: Int
        get() = indicatorView.progress

    fun setProgressVisibility(visible: Boolean) {
        indicatorView.visibility = if (visible) View.VISIBLE else View.GONE
        descriptionView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
