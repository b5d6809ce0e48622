/*
 * Renders one settings entry with a title, an icon and an optional badge. setBadge shows or hides
 * the badge text and sizes its padding to the length of the text. applyTheme colors the background
 * and the title from the theme and picks the icon tint by whether the theme is dark.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.selratra.ru.selratra.R
import app.ui.helpers.bindText
import app.ui.helpers.dp
import app.ui.helpers.tintIcon
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import themes.DarkTheme
import themes.Theme

class SettingItemView : LinearLayout {
    val container: ViewGroup
    val titleView: TextView
    private val badgeView: TextView
    val iconView: ImageView

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.view_setting_item, this, true)

        container = findViewById(R.id.containerSettingsVG)
        titleView = findViewById(R.id.settingTV)
        badgeView = findViewById(R.id.badgeTV)
        iconView = findViewById(R.id.iconIV)
    }

    fun setBadge(title: String?) =
        badgeView.run {
            // The badge is hidden first, so a null title leaves it hidden, while a non-null title
            // shows it again through the animated helper.
            isVisible = false
            if (title != null) {
                setVisibilityGoneAnimatedDefault(true)
                bindText(title)
                // A single character gets wider horizontal padding: "3" gets 7.5 dp on each side,
                // while "12" gets 6 dp.
                val horizontalPadding = (if (title.length > 1) 6f else 7.5f).dp
                val verticalPadding = 2f.dp
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            }
        }

    fun applyTheme(theme: Theme) {
        val backgroundColor = theme.backgroundColor(context)
        container.setBackgroundColor(backgroundColor)

        val titleColor = theme.textSecondary(context)
        titleView.setTextColor(titleColor)

        // Any theme other than DarkTheme falls back to the light badge color.
        val iconBadgeColorRes = when (theme) {
            is DarkTheme -> R.color.colorSettingsIconBadgeDark
            else -> R.color.colorSettingsIconBadge
        }
        iconView.tintIcon(iconBadgeColorRes)
    }
}
