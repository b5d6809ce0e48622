/*
 * Inflates a layout with nested state containers and an icon, and holds three optional view modes
 * and a theme that other code sets. updateIconColor picks the accent color resource by theme, dark
 * or otherwise. Setting theme does not recolor the icon by itself, so the icon only matches once
 * this method is called.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.selratra.ru.selratra.R
import app.ui.helpers.tintImage
import app.ui.list2.ViewMode
import themes.DarkTheme
import themes.LightTheme
import themes.Theme

class SwitchableView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val outerContainer: ViewGroup
    val stateContainer: ViewGroup
    @JvmField val stateIcon: ImageView

    internal var firstState: ViewMode? = null
    internal var secondState: ViewMode? = null
    internal var thirdState: ViewMode? = null

    internal var theme: Theme = LightTheme()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_switchable, this, true)

        this.outerContainer = findViewById(R.id.outerContainerStateVG)
        this.stateContainer = findViewById(R.id.containerStateVG)
        this.stateIcon = findViewById(R.id.stateIV)
    }

    fun updateIconColor() {
        // Any theme other than DarkTheme, including the LightTheme default, gets the standard
        // accent.
        val color = when (theme) {
            is DarkTheme -> R.color.colorDesignSystemAccentDark
            else -> R.color.colorDesignSystemAccent
        }
        stateIcon.tintImage(color)
    }
}
