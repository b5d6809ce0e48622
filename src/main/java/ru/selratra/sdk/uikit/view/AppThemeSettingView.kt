/*
 * Shows one selectable theme option: a title, a preview image and a check mark. The check mark is
 * tinted to match the current theme. bindState stores the option and wires the row's click.
 * applyTheme recolours the title and re-tints the check. Both paths redraw the check through
 * refreshCheckIcon, which by default reads the stored state and theme. bindState must come first,
 * because applyTheme reads the lateinit state.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import app.ui.helpers.tintImage
import themes.DarkTheme
import themes.LightTheme
import themes.Theme
import app.ui.list2.AppTheme as ThemeSettingState

class AppThemeSettingView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, DEFAULT_STYLE) {

    /**
     * This is lateinit. refreshCheckIcon reads it by default, so applyTheme throws
     * UninitializedPropertyAccessException if called before bindState.
     */
    lateinit var state: ThemeSettingState
    /**
     * The check tint uses LightTheme until applyTheme replaces it.
     */
    private var theme: Theme = LightTheme()

    val containerAppTheme: ViewGroup
    private val imageView: ImageView
    private val checkView: ImageView
    private val titleView: TextView
    /**
     * The click handler reads this at click time, so setAvailabilityAction takes effect without
     * rebinding.
     */
    var availabilityEnabled: Boolean = true

    init {
        LayoutInflater.from(context).inflate(R.layout.view_app_theme_setting, this, true)
        containerAppTheme = findViewById(R.id.containerAppThemeVG)
        imageView = findViewById(R.id.imageIV)
        checkView = findViewById(R.id.checkIV)
        titleView = findViewById(R.id.titleTV)
    }

    fun applyTheme(theme: Theme) {
        this.theme = theme
        val textPrimaryColor = theme.textPrimaryColor(context)
        titleView.setTextColor(textPrimaryColor)
        refreshCheckIcon(theme = theme)
    }
    var onClickBlock: (ThemeSettingState) -> Unit = {}

    fun bindState(
        value: ThemeSettingState,
        blockOnClick: (ThemeSettingState) -> Unit
    ) {
        this.state = value
        titleView.setText(context.getString(value.title))
        imageView.setImageResource(value.image)
        // This uses the bound value and the theme stored so far.
        refreshCheckIcon(value)
        onClickBlock = blockOnClick
        // The listener passes the `value` it captured, not a later `state`. It calls onClickBlock
        // as it is at click time.
        containerAppTheme.setOnClickListener {
            if (availabilityEnabled) {
                onClickBlock(value)
            }
        }
    }

    fun setAvailabilityAction(available: Boolean) {
        availabilityEnabled = available
    }

    companion object {
        /**
         * The defaults come from the current fields. A DarkTheme selects the dark primary tint,
         * and every other theme gets the regular one.
         */
        fun AppThemeSettingView.refreshCheckIcon(
            state: ThemeSettingState = this.state,
            theme: Theme = this.theme,
        ) {
            with(checkView) {
                setImageResource(if (state.isChecked) R.drawable.ic_notification_check_on else R.drawable.ic_notification_check_off)
                tintImage(if (theme is DarkTheme) R.color.colorDesignSystemPrimaryDark else R.color.colorDesignSystemPrimary)
            }
        }

        const val DEFAULT_STYLE = 0
    }
}
