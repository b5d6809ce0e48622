/*
 * Lets fragments hold a theme and paint views with it. A theme arrives through setKeypad and is
 * stored only when it is a Theme, and then onThemeApplied tells the subclass. resolveStartTheme
 * chooses a first theme from the host activity and falls back to a light one. The extension
 * helpers read a palette from a theme and each applies one colour to one view. The companion
 * helpers read `theme` from the fragment they are called on, so they must run after a theme has
 * been delivered.
 */
package ru.selratra.sdk.uikit.thememanager.ui

import android.view.ViewGroup
import android.widget.TextView
import app.theme.transition.AppTheme
import app.theme.transition.ThemeAwareFragment
import app.selratra.base.BaseMainFragment
import themes.LightTheme
import themes.Theme

open class ThemeBindingFragment : ThemeAwareFragment() {

    /**
     * This is lateinit, so reading it before the first Theme reaches setKeypad throws
     * UninitializedPropertyAccessException.
     */
    lateinit var theme: Theme

    /**
     * This is final, so every theme passes through this check. An AppTheme that is not a Theme is
     * ignored, and the earlier theme stays (or none stays).
     */
    final override fun setKeypad(appTheme: AppTheme) {
        if (appTheme is Theme) {
            theme = appTheme
            onThemeApplied(theme)
        }
    }

    /**
     * This runs after the field is assigned, so an override can read `theme` as well as the
     * argument. The default does nothing.
     */
    open fun onThemeApplied(theme: Theme) = Unit

    /**
     * The host's start theme is used when it is a Theme, then the host's system-or-light theme,
     * then a new LightTheme. If the activity is not a BaseThemeActivity, hostTheme is null and the
     * result is LightTheme.
     */
    fun resolveStartTheme(): Theme {
        val hostTheme = requireActivity() as? BaseThemeActivity
        return hostTheme?.getStartTheme() as? Theme
            ?: hostTheme?.getAppThemeBySystemOrLight()
            ?: LightTheme()
    }

    // The whole palette is resolved; only the accent colour is applied.
    fun TextView.applyTextColors(innerTheme: Theme) {
        innerTheme.actionTextColor(requireContext())
        innerTheme.surfaceColor(requireContext())
        innerTheme.backgroundColor(requireContext())
        innerTheme.textPrimaryColor(requireContext())
        innerTheme.textSecondaryColor(requireContext())
        setTextColor(innerTheme.accentColor(requireContext()))
    }

    /**
     * Only the background colour reaches the group. The other palette calls have no visible effect
     * here.
     */
    fun ViewGroup.applyBackgroundTheme(innerTheme: Theme) {
        innerTheme.actionTextColor(requireContext())
        innerTheme.surfaceColor(requireContext())
        val background = innerTheme.backgroundColor(requireContext())
        innerTheme.textPrimaryColor(requireContext())
        innerTheme.textSecondaryColor(requireContext())
        innerTheme.accentColor(requireContext())
        setBackgroundColor(background)
    }
    companion object {
        /**
         * This applies the secondary text colour of the receiver's theme.
         */
        fun BaseMainFragment.applyTextThemeFromFragment(view: TextView) {
            val innerTheme = theme
            innerTheme.actionTextColor(requireContext())
            innerTheme.surfaceColor(requireContext())
            innerTheme.backgroundColor(requireContext())
            innerTheme.textPrimaryColor(requireContext())
            val textSecondary = innerTheme.textSecondaryColor(requireContext())
            innerTheme.accentColor(requireContext())
            view.setTextColor(textSecondary)
        }
        /**
         * This delegates to applyTextColors, so the text gets the accent colour.
         */
        fun BaseMainFragment.applyThemeToText(view: TextView) {
            view.applyTextColors(theme)
        }
        /**
         * This applies the primary text colour. It reads the lateinit `theme`, so it throws if no
         * Theme has been delivered yet.
         */
        fun ThemeBindingFragment.applyFragmentTextTheme(view: TextView) {
            val innerTheme = theme
            innerTheme.actionTextColor(requireContext())
            innerTheme.surfaceColor(requireContext())
            innerTheme.backgroundColor(requireContext())
            val textPrimary = innerTheme.textPrimaryColor(requireContext())
            innerTheme.textSecondaryColor(requireContext())
            innerTheme.accentColor(requireContext())
            view.setTextColor(textPrimary)
        }
    }
}
