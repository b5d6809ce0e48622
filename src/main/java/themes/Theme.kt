/*
 * Stores one palette, an id plus fourteen colours passed in by LightTheme or DarkTheme, and
 * answers each colour request by role. Every getter ignores its Context and returns one stored
 * field, so results never change with configuration. Many getters share a field, so editing one
 * constructor value moves its whole group at once.
 */
package themes

import android.content.Context
import app.theme.transition.AppTheme

/**
 * The uikit colour palette (LightTheme or DarkTheme). Callers ask for the same colour under several
 * names, so each palette role below is served under every spelling the callers use; each getter
 * takes a Context and returns an ARGB colour int.
 */
abstract class Theme(
    private val id: String,
    private val background: Int,
    private val surface: Int,
    private val selection: Int,
    private val textPrimary: Int,
    private val textSecondary: Int,
    private val textTertiary: Int,
    private val disabled: Int,
    private val divider: Int,
    private val icon: Int,
    private val accent: Int,
    private val highlight: Int,
    private val error: Int,
    private val success: Int,
    private val warning: Int,
) : AppTheme() {

    /**
     * Returns the constructor id unchanged; the two subclasses pass "light" and "dark".
     */
    override fun id(): String = id

    // Screen background.
    fun backgroundColor(context: Context): Int = background
    /**
     * Colours arrive as Int because the subclasses write Long literals with .toInt(): 0xFF121212
     * becomes -15592942, the same 32 bits, so a negative value is expected and still reads as
     * opaque ARGB.
     */
    fun getBackgroundColor(context: Context): Int = background
    fun background(context: Context): Int = background
    /**
     * getColor takes no role and answers with the background, like the rest of this group.
     */
    fun getColor(context: Context): Int = background
    fun getColorBackgroundPrimary(context: Context): Int = background
    fun getColorBackgroundToolbar(context: Context): Int = background
    fun launcherBackground(context: Context): Int = background
    /**
     * The status bar shares the screen background, so in DarkTheme both are 0xFF121212.
     */
    fun statusBarColor(context: Context): Int = background

    // Cards and other raised surfaces.
    fun surfaceColor(context: Context): Int = surface
    fun cardBackgroundColor(context: Context): Int = surface
    fun getCardBackgroundColor(context: Context): Int = surface
    fun getBackgroundCardAdditionalColor(context: Context): Int = surface
    fun getFileContainerColor(context: Context): Int = surface
    /**
     * The filter background is the surface colour too, not a separate field.
     */
    fun getColorBackgroundFilter(context: Context): Int = surface

    // Background of a selected or checked row.
    fun getSelectionBackgroundColor(context: Context): Int = selection
    /**
     * In DarkTheme selection and highlight are both 0xFF1E3A5F, so a checked row and selected text
     * look alike; LightTheme keeps them apart (0xFFE3F2FD and 0xFFBBDEFB).
     */
    fun checkedColor(context: Context): Int = selection

    // Primary text.
    fun textPrimaryColor(context: Context): Int = textPrimary
    fun primaryTextColor(context: Context): Int = textPrimary
    fun getPrimaryTextColor(context: Context): Int = textPrimary
    fun getTextPrimaryColor(context: Context): Int = textPrimary
    fun textPrimary(context: Context): Int = textPrimary
    /**
     * Titles, labels, values, messages, legends and file titles all resolve to textPrimary, so
     * colour alone does not tell them apart.
     */
    fun textColor(context: Context): Int = textPrimary
    fun getTextColor(context: Context): Int = textPrimary
    fun getTitleColor(context: Context): Int = textPrimary
    fun titleTextColor(context: Context): Int = textPrimary
    fun getColorTextToolbar(context: Context): Int = textPrimary
    fun calendarTitleColor(context: Context): Int = textPrimary
    fun weekDayColor(context: Context): Int = textPrimary
    fun getNormalColor(context: Context): Int = textPrimary
    fun labelTextColor(context: Context): Int = textPrimary
    fun getLabelColor(context: Context): Int = textPrimary
    fun valueTextColor(context: Context): Int = textPrimary
    fun messageColor(context: Context): Int = textPrimary
    fun getLegendTextColor(context: Context): Int = textPrimary
    fun getFileTitleColor(context: Context): Int = textPrimary

    // Secondary text.
    fun textSecondaryColor(context: Context): Int = textSecondary
    fun secondaryTextColor(context: Context): Int = textSecondary
    fun getSecondaryTextColor(context: Context): Int = textSecondary
    fun textSecondary(context: Context): Int = textSecondary
    fun secondary(context: Context): Int = textSecondary
    fun getDescriptionColor(context: Context): Int = textSecondary
    fun keyTextColor(context: Context): Int = textSecondary
    fun orderTextColor(context: Context): Int = textSecondary
    /**
     * neutralColor has no field of its own; it is secondary text.
     */
    fun neutralColor(context: Context): Int = textSecondary
    fun getAxisTextColor(context: Context): Int = textSecondary
    fun getFileDescriptionColor(context: Context): Int = textSecondary

    // Tertiary, hint and placeholder text.
    fun tertiaryTextColor(context: Context): Int = textTertiary
    fun getTertiaryTextColor(context: Context): Int = textTertiary
    fun hintColor(context: Context): Int = textTertiary
    fun getHintColor(context: Context): Int = textTertiary
    fun hintTextColor(context: Context): Int = textTertiary
    /**
     * Placeholders share the hint colour, 0xFF9E9E9E in LightTheme and 0xFF808080 in DarkTheme.
     */
    fun placeholderColor(context: Context): Int = textTertiary

    // Disabled and unchecked.
    fun getDisabledColor(context: Context): Int = disabled
    fun getDisabledTextColor(context: Context): Int = disabled
    fun disabledIconColor(context: Context): Int = disabled
    /**
     * An unchecked control is drawn in the disabled colour, so it matches a disabled one.
     */
    fun uncheckedColor(context: Context): Int = disabled

    // Dividers, borders and tracks.
    fun dividerColor(context: Context): Int = divider
    fun getDividerColor(context: Context): Int = divider
    fun getColorDivider(context: Context): Int = divider
    fun borderColor(context: Context): Int = divider
    fun border(context: Context): Int = divider
    /**
     * Tracks share the divider colour, 0xFFE0E0E0 light and 0xFF2E2E2E dark.
     */
    fun trackColor(context: Context): Int = divider

    // Icon tint.
    fun iconColor(context: Context): Int = icon
    /**
     * Icon tint is its own field, though both palettes set it equal to textSecondary (0xFF757575
     * light, 0xFFB0B0B0 dark), so the two can be changed separately.
     */
    fun getIconColor(context: Context): Int = icon
    fun iconTintColor(context: Context): Int = icon
    fun getIconTint(context: Context): Int = icon
    fun getUtilityTintPrimary(context: Context): Int = icon

    // Accent: actions, links, progress, indicators, checked controls.
    fun accentColor(context: Context): Int = accent
    fun getAccentColor(context: Context): Int = accent
    fun actionTextColor(context: Context): Int = accent
    fun actionColor(context: Context): Int = accent
    /**
     * primary and getPrimaryColor give the accent, not textPrimary.
     */
    fun primary(context: Context): Int = accent
    fun getPrimaryColor(context: Context): Int = accent
    fun getColorPrimary(context: Context): Int = accent
    fun getColorIndicator(context: Context): Int = accent
    fun progressColor(context: Context): Int = accent
    fun getProgressColor(context: Context): Int = accent
    fun cursorColor(context: Context): Int = accent
    fun getCheckboxColor(context: Context): Int = accent
    fun badgeColor(context: Context): Int = accent
    fun okTextColor(context: Context): Int = accent
    /**
     * Cancel and OK text both take the accent, so the two buttons differ only by label.
     */
    fun cancelTextColor(context: Context): Int = accent
    fun getLinkColor(context: Context): Int = accent
    /**
     * Button backgrounds are accent as well, 0xFF1976D2 light and 0xFF64B5F6 dark.
     */
    fun getButtonBackgroundColor(context: Context): Int = accent
    fun emphasisTextColor(context: Context): Int = accent

    // Text selection highlight.
    fun highlightColor(context: Context): Int = highlight

    // Errors, required marks, unpaid status.
    fun errorColor(context: Context): Int = error
    /**
     * Required-field marks and unpaid status share the error colour.
     */
    fun labelRequiredColor(context: Context): Int = error
    fun getAttentionTextColor(context: Context): Int = error
    fun unpaidColor(context: Context): Int = error
    fun getUnpaidColor(context: Context): Int = error

    // Success and paid status.
    fun successColor(context: Context): Int = success
    fun paidColor(context: Context): Int = success
    fun getPaidColor(context: Context): Int = success

    // Warnings and partly paid status.
    fun getWarningTextColor(context: Context): Int = warning
    /**
     * The warning field is served only under these three names.
     */
    fun partialColor(context: Context): Int = warning
    fun getPartialColor(context: Context): Int = warning
}
