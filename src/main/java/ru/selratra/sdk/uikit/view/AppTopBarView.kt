/*
 * Provides a toolbar with a title, a back icon and up to two action icons. configure and
 * setTitleResource pack their arguments into a ToolbarConfig for applyConfig. applyConfig sets the
 * title, shows or hides each icon, and wires the clicks. applyTheme colours the background and
 * title and stores the theme for later configs. The action icons call the onClickFirstAction and
 * onClickSecondAction properties at click time, so they can be assigned before or after
 * configuring.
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
import androidx.annotation.DrawableRes
import app.selratra.ru.selratra.R
import app.ui.helpers.setTextOrHide
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import themes.LightTheme
import themes.Theme
import app.ui.list2.ToolbarConfig

class AppTopBarView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, DEFAULT_VALUE) {

    private val containerToolbar: ViewGroup
    val titleText: TextView

    @JvmField val backIcon: ImageView
    val firstActionIcon: ImageView
    val secondActionIcon: ImageView

    var onClickFirstAction: () -> Unit = {}
    var onClickSecondAction: () -> Unit = {}

    /**
     * This holds the last theme passed to applyTheme, and LightTheme before that.
     */
    @JvmField var theme: Theme = LightTheme()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_toolbar, this, true)

        val container = findViewById<ViewGroup>(R.id.containerToolbarRL)
        containerToolbar = findViewById(R.id.innerContainerToolbarVG)
        backIcon = findViewById(R.id.toolbarBackIV)
        titleText = findViewById(R.id.toolbarTitleTV)
        firstActionIcon = findViewById(R.id.firstActionIV)
        secondActionIcon = findViewById(R.id.secondActionIV)
    }

    /**
     * `action` handles only the back icon. The two action icons use the property callbacks.
     */
    private fun applyConfig(config: ToolbarConfig, action: () -> Unit) {
        titleText.setTextOrHide(config.title)
        backIcon.bindIcon(config.iconNavigationResId)
        backIcon.setOnClickListener { action() }

        // The back icon is refreshed the same way for every theme
        if (theme is LightTheme) {
            // mutate gives the drawable its own state, so later changes to it do not reach other
            // users of the same resource. Posting defers this until after the icon has been set.
            backIcon.post {
                backIcon.drawable?.mutate()
            }
        } else {
            backIcon.post {
                backIcon.drawable?.mutate()
            }
        }


        firstActionIcon.bindIcon(config.iconFirstActionResId)
        firstActionIcon.setOnClickListener { onClickFirstAction() }

        secondActionIcon.bindIcon(config.iconSecondActionResId)
        secondActionIcon.setOnClickListener { onClickSecondAction() }

    }

    /**
     * A null resource leaves the icon GONE. A resource id shows it with an animation and sets the
     * image.
     */
    private fun ImageView.bindIcon(iconResId: Int?) {
        visibility = View.GONE
        if (iconResId != null) {
            setVisibilityGoneAnimatedDefault(true, false)
            setImageResource(iconResId)
        }
    }

    /**
     * The theme is stored so a later applyConfig can branch on it.
     */
    fun applyTheme(theme: Theme) {
        this.theme = theme
        containerToolbar.setBackgroundColor(theme.backgroundColor(context))
        titleText.setTextColor(theme.textPrimaryColor(context))
        backIcon.post {
            backIcon.drawable?.mutate()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * This resolves the title string and shows the standard back icon. Both action icons stay
         * hidden because their ids are null.
         */
        fun AppTopBarView.setTitleResource(
            titleResId: Int,
            action: () -> Unit) {
            configure(
                title = context.getString(titleResId),
                iconNavigation = R.drawable.ic_toolbar_back,
                action = action
            )
        }

        /**
         * By default the title is empty, the back icon is shown and both action icons are hidden.
         */
        fun AppTopBarView.configure(
            title: String = "",
            @DrawableRes iconNavigation: Int? = R.drawable.ic_toolbar_back,
            @DrawableRes iconFirstAction: Int? = null,
            @DrawableRes iconSecondAction: Int? = null,
            action: () -> Unit
        ) {
            applyConfig(ToolbarConfig(
                title,
                iconNavigation,
                iconFirstAction,
                iconSecondAction
            ), action)
        }
    }

    /**
     * This takes a colour resource id and resolves it. A raw colour int belongs in
     * setContainerToolbarBackground.
     */
    fun setBackground(colorResId: Int) {
        containerToolbar.setBackgroundColor(context.getColor(colorResId))
    }

    fun setContainerToolbarBackground(color: Int) {
        containerToolbar.setBackgroundColor(color)
    }
}
