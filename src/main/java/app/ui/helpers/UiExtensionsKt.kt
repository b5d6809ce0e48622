/*
 * Provides top-level helpers for Android views and activities: theme-based styling of buttons,
 * labels, checkboxes, switches, text fields and the status bar, animated visibility changes, link
 * and required-field spans, simple dialogs, dp-to-pixel sizing, and notification delegation
 * checks. Most styling helpers branch only on whether the given Theme is a DarkTheme and pick a
 * paired light or dark resource. The functions keep no state of their own. The notification pair
 * reads and writes a preference flag and the platform's notification delegate. dpToPx feeds
 * setMarginsDp and setPaddingsDp, and getTrimmedText feeds getTextOrEmpty and moveCursorToEnd.
 */
@file:JvmName("UiExtensionsKt")
@file:JvmMultifileClass

package app.ui.helpers

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Insets
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity as y_2

import app.selratra.ru.selratra.R

import callbacks.AlertBuilder
import compat.ViewBackgroundTint
import compat.WindowInsetsControllerBase as WindowInsetsControllerApi26
import compat.WindowInsetsControllerBase as WindowInsetsControllerApi30
import compat.WindowInsetsControllerBase as WindowInsetsControllerApi35
import compat.WindowInsetsControllerBase
import lifecycle.AppLifecycleHolder
import androidx.core.content.ContextCompat as ReceiverRegistry
import task.Task
import themes.DarkTheme
import themes.Theme
import ru.selratra.sdk.uikit.thememanager.ui.ThemeBindingFragment

import com.google.android.material.textfield.TextInputLayout

/**
 * Sets a secondary-button background and text colour pair, choosing the dark set only when theme
 * is a DarkTheme. Other Theme subclasses get the light set.
 */
fun TextView.applySecondaryButtonTextTheme(theme : Theme) {
    val used_button_dark = theme is DarkTheme

    val textColor:Int
    if (used_button_dark) {
        setBackgroundResource(R.drawable.background_button_base_secondary_dark)
        textColor = R.color.color_button_text_secondary_dark
    } else {
        setBackgroundResource(R.drawable.background_button_base_secondary)
        textColor = R.color.color_button_text_secondary
    }

    // Loads a ColorStateList rather than a single colour, so the text colour can follow pressed,
    // disabled and other states defined in the resource.
    this.setTextColor(ReceiverRegistry.getColorStateList(getContext(), textColor))

}

/**
 * Styles a secondary label. The background drawable and text colour switch together on the
 * dark-theme check, and the colour is resolved to a plain int, so it does not vary with state.
 */
fun applyLabelSecondaryTheme(view: TextView, theme: Theme)
{
    val usedColorDark = theme is DarkTheme
    var textColor = if (usedColorDark) R.color.colorDesignSystemTextPrimaryDark else R.color.colorDesignSystemTextPrimary

    view.setBackgroundResource(if (usedColorDark) R.drawable.background_button_label_second_dark else R.drawable.background_button_label_second)

    view.setTextColor(view.getContext().getColor(textColor))
}

@Suppress("DEPRECATION")
fun Activity.applyStatusBarTheme(theme: Theme) {

    // A dark theme needs light status-bar icons, so the LIGHT_STATUS_BAR flag is cleared for it
    // and set for any other theme.
    val isIconDarkMode = theme is DarkTheme

    val statusColor = theme.statusBarColor(this)

    this.window.statusBarColor = statusColor

    if (isIconDarkMode)
        // The mask with the flag's inverse clears only that bit and keeps every other system UI
        // flag already on the decor view.
        this.window.decorView.systemUiVisibility = this.window.decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
    else this.window.decorView.systemUiVisibility = this.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

    // From API 29 the decor view background is also painted, and any exception from resolving or
    // setting the colour is swallowed so styling cannot crash the activity.
    if (Build.VERSION.SDK_INT >= 29) {

        val bg_color = if (isIconDarkMode)
            R.color.colorDesignSystemBackgroundDark
        else R.color.colorDesignSystemBackground

        try {
            this.window.decorView.setBackgroundColor(this.getColor(bg_color))
        } catch (e : Exception) {

        }

    }

}

/**
 * Trims leading and trailing whitespace, so "  abc " gives "abc".
 */
fun EditText.getTrimmedText(): String {
    return text.toString().trim()
}

fun TextInputLayout.getTextOrEmpty(): String {
    // Returns an empty string when the layout has no EditText attached yet.
    return editText?.getTrimmedText() ?: ""
}

/**
 * Fades the view in or out over 500 ms. When hidden it stays INVISIBLE, so it still takes its
 * place in the layout.
 */
fun View.setVisibilityInvisibleAnimated(isVisible: Boolean, animated: Boolean = true) {
    val value = if (isVisible) View.VISIBLE else View.INVISIBLE

    // The comparison is against visibility, not alpha. Asking for the state the view already
    // reports does nothing, except that a show during a hide fade turns the fade back and drops
    // its listener.
    if (isVisible && value == visibility) animate().setListener(null).alpha(1.0f)
    if (value == visibility) return
    // Sets the fade's starting point: a show starts fully transparent and a hide fully opaque.
    if (animated) alpha = if (isVisible) 0.0f else 1.0f
    if (isVisible) visibility = View.VISIBLE

    if (animated) animate().alpha(if (isVisible) 1.0f else 0.0f).apply {
        setDuration(500L)
        if (!isVisible)
            // Visibility stays VISIBLE while the hide fade runs, and this listener is handed the
            // animator and the view for the fade's end.
            setListener(HideViewAnimatorListener(this, this@setVisibilityInvisibleAnimated, 0))
    } else {
        // The immediate path resets alpha to 1 so a view shown later is not left transparent by an
        // earlier fade.
        alpha = 1.0f
        if (!isVisible)
            visibility = View.INVISIBLE
    }
}

/**
 * Works like setVisibilityInvisibleAnimated, but the hidden state is GONE, which frees the view's
 * layout space, and the fade length is a parameter.
 */
fun View.setVisibilityGoneAnimated(
    isVisible: Boolean,
    animated: Boolean = true,
    duration: Long = 500
) {
    val value = if (isVisible) View.VISIBLE else View.GONE

    // A show during a hide fade turns the fade back and drops its listener, which would hide the view when it ends.
    if (isVisible && value == visibility) animate().setListener(null).alpha(1.0f)
    if (value == visibility) return
    if (animated) alpha = if (isVisible) 0.0f else 1.0f
    if (isVisible) visibility = View.VISIBLE

    if (animated) animate().alpha(if (isVisible) 1.0f else 0.0f).apply {
        setDuration(duration)
        if (!isVisible)
            // Passes 1 to the listener where the INVISIBLE variant passes 0.
            setListener(HideViewAnimatorListener(this, this@setVisibilityGoneAnimated, 1))
    } else {
        alpha = 1.0f
        if (!isVisible)
            visibility = View.GONE
    }
}

/**
 * A resource id of 0 means no drawable, so omitted sides are cleared. Top and bottom are always
 * cleared.
 */
fun TextView.setCompoundDrawablesIntrinsic(
    @DrawableRes drawableLeft: Int = 0,
    @DrawableRes drawableRight: Int = 0
) {

    setCompoundDrawablesWithIntrinsicBounds(drawableLeft, 0, drawableRight, 0)
}

fun TextView.clearCompoundDrawables() {
    // With both defaults at 0, this removes all four compound drawables.
    setCompoundDrawablesIntrinsic()
}

/**
 * Wraps each link's first occurrence in text with a LinkSpan, then turns on LinkMovementMethod so
 * the spans receive taps.
 */
fun TextView.linkifyTexts(
    text: String,
    links: List<String>,
    color: Int,
    underline: Boolean,
    onClick: ((String) -> Unit)?
) {
    val spannableText = SpannableString(text)
    for (link in links) {
        // Only the first match is used. For "terms and terms" with link "terms", the span covers
        // 0..5 and the second occurrence stays plain.
        val startIdx = text.indexOf(link)
        val endIdx = startIdx + link.length

        // A link not found gives startIdx -1 and is skipped by the first check.
        if (startIdx >= 0
            && startIdx <= text.length
            && endIdx >= 0
            && endIdx <= text.length
        ) spannableText.setSpan(
            LinkSpan(
                onClick,
                link,
                this,
                color,
                underline
            ),
            startIdx,
            endIdx,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    }
    this.text = spannableText
    // Without this movement method, clickable spans in a TextView do not react to touches.
    this.movementMethod = LinkMovementMethod.getInstance()
}


/**
 * Shows a cancelable message dialog with one OK button. The OK listener calls an empty lambda, so
 * it runs no app code.
 */
fun showMessageDialog(fragment: y_2, message: String) {
    val onCancel: () -> Unit = {}
    val builder = AlertBuilder(fragment)
    val params = builder.params
    params.message = message
    params.positiveButtonText = "OK"
    params.positiveButtonListener = DialogInterface.OnClickListener { _, _ -> onCancel() }
    params.cancelable = true
    builder.create().show()
}


/**
 * Builds a cancelable confirmation dialog in which only the positive button invokes ok. The
 * negative listener calls an empty lambda.
 */
fun showConfirmDialog(
    fragment: y_2,
    message: String,
    okButtonText: String = fragment.getString(R.string.ok),
    ok: () -> Unit = {}
) {
    val onCancel: () -> Unit = {}
    val builder = AlertBuilder(fragment)
    val params = builder.params
    params.title = ""
    params.message = message
    params.positiveButtonText = okButtonText
    params.positiveButtonListener = DialogInterface.OnClickListener { _, _ -> ok() }
    params.negativeButtonText = ""
    params.negativeButtonListener = DialogInterface.OnClickListener { _, _ -> onCancel() }
    params.cancelable = true
    builder.create().show()
}




/**
 * Rebuilds the text as a span. When isRequired is false or the text is empty, the text is copied
 * unchanged into a SpannableString.
 */
fun TextView.setRequiredLabel(isRequired: Boolean, theme: Theme) {
    val spannableText = if (isRequired && text.isNotEmpty()) {
        val originalText = text.toString().removeSuffix(" *")
        // Appends to the text without any asterisk already added, so repeated calls add only one.
        // Example: "Name" becomes "Name *", and span 4..6 colours the space and the asterisk.
        val newText = originalText + " *"

        val spannable = SpannableString(newText)

        // If the theme colour cannot be resolved, the asterisk is still appended but left
        // uncoloured.
        try {
            val color = theme.labelRequiredColor(context)

            val startIndex = originalText.length
            val endIndex = startIndex + 2
            spannable.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
        }
        spannable
    } else SpannableString(text)
    this.text = spannableText
}

/**
 * Launches ACTION_VIEW for the URL. Any exception, for example when no app can handle the URI, is
 * swallowed.
 */
fun Context.openUrl(url: String) {
    try {
        this.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
    } catch (ignored: Exception) {
    }
}

/**
 * Multiplies dp by the display density and truncates. At density 2.0, 16 dp gives 32 px; at
 * density 1.5, 3 dp gives 4.5, which becomes 4.
 */
fun dpToPx(context: Context, dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

fun ImageView.tintImage(@ColorRes colorRes: Int) {
    // Resolves the colour resource to an int and applies it as the image's colour filter.
    setColorFilter(context.getColor(colorRes))
}

/**
 * Each non-null argument is converted from dp and replaces that margin, and null leaves that side
 * as it is. Views whose layout params do not support margins are left untouched, with no layout
 * request.
 */
fun View.setMarginsDp(
    l: Int? = null,
    t: Int? = null,
    r: Int? = null,
    b: Int? = null
) {
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        l?.let { lp.leftMargin = dpToPx(context, it) }
        t?.let { lp.topMargin = dpToPx(context, it) }
        r?.let { lp.rightMargin = dpToPx(context, it) }
        b?.let { lp.bottomMargin = dpToPx(context, it) }
        requestLayout()
    }
}

/**
 * A null argument keeps the current pixel padding. At density 2.0, setPaddingsDp(t = 8) sets the
 * top to 16 px and keeps the other sides. This works on left and right, not start and end.
 */
fun View.setPaddingsDp(
    l: Int? = null,
    t: Int? = null,
    r: Int? = null,
    b: Int? = null
) {
    var left = paddingLeft
    var right = paddingRight
    var top = paddingTop
    var bottom = paddingBottom
    l?.let { left = dpToPx(context, it) }
    t?.let { top = dpToPx(context, it) }
    r?.let { right = dpToPx(context, it) }
    b?.let { bottom = dpToPx(context, it) }
    setPadding(left, top, right, bottom)
}

/**
 * Returns the watcher so the caller can later pass it to removeTextChangedListener.
 */
fun EditText.addTextChangedCallback(onChanged: (String) -> Unit): TextChangeWatcher {
    val watcher = TextChangeWatcher(0, onChanged)
    addTextChangedListener(watcher)
    return watcher
}

fun moveCursorToEnd(editText: EditText) {
    try {
        // Places the cursor at the trimmed length, so "abc  " puts it at 3, before the trailing
        // spaces. Any exception from setSelection is swallowed.
        editText.setSelection(editText.getTrimmedText().length)
    } catch (exc: Exception) {
    }
}

/**
 * A null or empty value hides the view with GONE and still sets its text to the empty string.
 */
fun TextView.setTextOrHide(text: String?) {
    val str = text ?: ""
    this.visibility = if (str.isNotEmpty()) View.VISIBLE else View.GONE
    this.text = str
}

/**
 * Uses the system night-mode bit from the configuration instead of a Theme, and always colours the
 * status bar with colorPrimary.
 */
@Suppress("DEPRECATION")
fun Activity.applyPrimaryStatusBar() {
    // A missing configuration makes the comparison false, which counts as light mode.
    val darkMode = (this.resources.configuration?.uiMode
        ?.and(Configuration.UI_MODE_NIGHT_MASK)) == Configuration.UI_MODE_NIGHT_YES

    this.window.statusBarColor = this.getColor(R.color.colorPrimary)

    this.window.decorView.systemUiVisibility = if (darkMode)
        this.window.decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
    else this.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

/**
 * A ColorDrawable becomes a single-colour list. On API 29 and later a ColorStateListDrawable
 * yields its own list. Anything else, including null, gives null.
 */
fun drawableToColorStateList(drawable: Drawable?): ColorStateList? {
    return if (drawable is ColorDrawable) {
        ColorStateList.valueOf((drawable as ColorDrawable?)!!.color)
    } else {
        if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) (drawable as ColorStateListDrawable?)!!.colorStateList else null
    }
}

/**
 * Tints the checkbox button with a colour state list chosen by the dark-theme check.
 */
fun CheckBox.tintCheckBox(theme : Theme) {
    val usedColorDark = theme is DarkTheme

    val color:Int
    if (usedColorDark) {
        color = R.color.color_field_option_checkbox_dark
    } else {
        color = R.color.color_field_option_checkbox
    }
    buttonTintList = ReceiverRegistry.getColorStateList(this.getContext(), color)

}

/**
 * Builds a background tint whose rows are matched in order, so the first row a state fits wins.
 */
fun TextView.tintEditTextCursorAndHighlight(theme : Theme) {
    val usedColorDark = theme is DarkTheme

    val highlightColor:Int = getContext().getColor(
        if (usedColorDark)
            R.color.colorAppControlHighlightDark
        else R.color.colorAppControlHighlight
    )

    val activatedColor:Int = getContext().getColor(
        if (usedColorDark)
            R.color.colorAppControlActivatedDark
        else R.color.colorAppControlActivated
    )

    val normalColor:Int = getContext().getColor(
        if (usedColorDark)
            R.color.colorAppControlNormalDark
        else R.color.colorAppControlNormal
    )


    // A focused, enabled field matches the first row and gets highlightColor. A disabled field
    // gets normalColor.
    val csl:ColorStateList = ColorStateList(
        arrayOf(
            intArrayOf(
                android.R.attr.state_focused
            ),
            intArrayOf(
                android.R.attr.state_active
            ),
            intArrayOf(
                android.R.attr.state_activated
            ),
            intArrayOf(
                -android.R.attr.state_enabled
            ),
            intArrayOf(
                android.R.attr.state_enabled
            )
        ),
        intArrayOf(
            highlightColor,
            activatedColor,
            activatedColor,
            normalColor,
            normalColor
        )
    )

    ViewBackgroundTint.setTint(this, csl)

    // Cursor drawables are only reachable from API 29. With no cursor, a themed drawable is
    // installed; otherwise the existing one is tinted.
    if (Build.VERSION.SDK_INT >= 29) {
        val cursor:Drawable? = this.getTextCursorDrawable()
        if (cursor == null) {
            setTextCursorDrawable(
                getContext().getDrawable(
                    if (usedColorDark)
                        R.drawable.background_input_cursor_dark
                    else R.drawable.background_input_cursor
                )
            )
        } else {
            // SRC_IN keeps the drawable's shape and replaces its colour with the cursor colour.
            cursor.setColorFilter(
                getContext().getColor(
                    if (usedColorDark)
                        R.color.colorInputCursorDark
                    else R.color.colorInputCursor
                ),
                PorterDuff.Mode.SRC_IN
            )
        }
    }
}

/**
 * Builds the thumb tint from the On/Off colours and the track tint from the ThumbOn/ThumbOff
 * colours, each keyed by checked state.
 */
fun SwitchCompat.tintSwitch(theme : Theme) {
    val usedDarkTheme = theme is DarkTheme

    val color:Int
    if (usedDarkTheme) {
        color = R.color.colorSettingsSwitchableStateOnDark
    } else {
        color = R.color.colorSettingsSwitchableStateOn
    }
    val host = getContext()
    val commonColor:Int = host.getColor(color)



    val offColor:Int

    if (usedDarkTheme) {
        offColor = R.color.colorSettingsSwitchableStateOffDark
    } else {
        offColor = R.color.colorSettingsSwitchableStateOff
    }
    val currentHost = getContext()
    val offCurrentColor:Int = currentHost.getColor(offColor)


    // The empty state set matches any state, so it acts as the fallback after the checked row.
    val commonList:Array<kotlin.IntArray> = arrayOf(
        intArrayOf(
            android.R.attr.state_checked
        ),
        IntArray(0)
    )

    val colorsList = intArrayOf(
        commonColor,
        offCurrentColor
    )
    val tint:ColorStateList =
        ColorStateList(
            commonList,
            colorsList
        )

    val thumbOnColor:Int
    if (usedDarkTheme) {
        thumbOnColor = R.color.colorSettingsSwitchableStateThumbOnDark
    } else thumbOnColor =
        R.color.colorSettingsSwitchableStateThumbOn
    val thumbOnCurrentColor:Int = currentHost.getColor(thumbOnColor)


    val thumbOffColor:Int
    if (usedDarkTheme) {
        thumbOffColor = R.color.colorSettingsSwitchableStateThumbOffDark
    } else thumbOffColor =
        R.color.colorSettingsSwitchableStateThumbOff
    val thumbOffCurrentColor:Int = currentHost.getColor(thumbOffColor)


    val thumbList = intArrayOf(
        thumbOnCurrentColor,
        thumbOffCurrentColor
    )

    // The track is keyed by checked state and uses the colours named "Thumb".
    setTrackTintList(
        ColorStateList(
            arrayOf(
                intArrayOf(
                    android.R.attr.state_checked
                ),
                intArrayOf(
                    -android.R.attr.state_checked
                )
            ),
            thumbList
        )
    )
    setThumbTintList(tint)
}

/**
 * Applies the full-width primary button background and a text colour state list chosen by the
 * dark-theme check.
 */
fun Button.applyPrimaryButtonTheme(theme: Theme) {
    val usedButtonDarkTheme = theme is DarkTheme

    val textColor:Int
    if (usedButtonDarkTheme) {
        setBackgroundResource(R.drawable.background_button_base_full_width_dark)
        textColor = R.color.color_button_text_dark
    } else {
        setBackgroundResource(R.drawable.background_button_base_full_width)
        textColor = R.color.color_button_text
    }

    setTextColor(ReceiverRegistry.getColorStateList(getContext(), textColor))
}

/**
 * Runs only when the view's context is itself an Activity. A wrapped context matches no branch, so
 * nothing is applied.
 */
fun View.setupWindowInsets() {
    when (this@setupWindowInsets.context) {
        is Activity -> {
            val activity = this@setupWindowInsets.context as Activity
            val window = activity.window
            val decorView = activity.window.decorView
            val decorWrapper = decorView
            // The three API names are import aliases of WindowInsetsControllerBase, so each branch
            // builds that class with the same window and decor view.
            val controller = when {
                Build.VERSION.SDK_INT >= 35 -> {
                    WindowInsetsControllerApi35(
                        window,
                        decorWrapper
                    )
                }
                Build.VERSION.SDK_INT >= 30 -> {
                    WindowInsetsControllerApi30(
                        window,
                        decorWrapper
                    )
                }
                Build.VERSION.SDK_INT >= 26 -> {
                    WindowInsetsControllerApi26(
                        window,
                        decorWrapper
                    )
                }
                else -> {
                    // Для API < 26
                    WindowInsetsControllerBase(
                        window,
                        decorWrapper
                    )
                }
            }
            controller.applyWindowInsets()

        }
    }
}

// Hands notification posting over to Google Play services once, as configured in the manifest meta-data.
fun initNotificationDelegate(context : Context) {
    // The preference flag makes the work run once. It is written only on API 29+ and only when the
    // calling uid matches, so in other cases the check repeats on each call.
    val preferences :SharedPreferences = AppLifecycleHolder.getPreferences(context)
    if (!preferences .getBoolean( "proxy_notification_initialized", false)) {
        var delegationEnabled:Boolean
        try {
            val applicationContext = context.applicationContext
            val packageManager:PackageManager? = applicationContext.packageManager
            if (packageManager != null) {
                val applicationInfo:ApplicationInfo? =
                    packageManager.getApplicationInfo(
                        applicationContext.packageName,
                        PackageManager.GET_META_DATA
                    )
                if (applicationInfo != null) {
                    val metaData = applicationInfo.metaData
                    // A missing meta-data key, package manager or application info, or a
                    // NameNotFoundException, all default to enabling delegation.
                    if (metaData != null && metaData.containsKey(
                            "firebase_messaging_notification_delegation_enabled"
                        )
                    ) {
                        delegationEnabled = applicationInfo.metaData.getBoolean(
                            "firebase_messaging_notification_delegation_enabled"
                        )
                    } else {
                        delegationEnabled = true
                    }
                } else {
                    delegationEnabled = true
                }
            } else {
                delegationEnabled = true
            }
        } catch (unused:PackageManager.NameNotFoundException) {
            delegationEnabled = true
        }
        if (Build.VERSION.SDK_INT >= 29) {
            val task = Task()
            try {
                // Outside a binder transaction, getCallingUid returns this process's uid, so the
                // check passes for calls made from the app itself.
                if (Binder.getCallingUid() == context.applicationInfo.uid) {
                    val editor: SharedPreferences.Editor =
                        AppLifecycleHolder.getPreferences(context).edit()
                    editor
                        .putBoolean("proxy_notification_initialized", true)
                    editor.apply()
                    val notificationManager :NotificationManager = (context.getSystemService(NotificationManager::class.java))

                    // When delegation is off, the delegate is cleared only if it currently points
                    // to Google Play services, so a delegate set to any other package is kept.
                    if (delegationEnabled) {
                        notificationManager.setNotificationDelegate("com.google.android.gms")
                    } else if ("com.google.android.gms" == notificationManager.notificationDelegate) {
                        notificationManager.notificationDelegate = null
                    }
                } else {
                    Log.e(
                        "FirebaseMessaging",
                        "error configuring notification delegate for package " + context.packageName
                    )
                }
            } finally {
                // The Task is closed in finally, so it is released even if the notification
                // manager calls throw.
                task.close(null)
            }
        } else {
            AppLifecycleHolder.onProxyNotificationSkipped(null)
        }
    }
}

/**
 * Returns false when the fragment has no context, the service is not a ConnectivityManager, or
 * there is no active network.
 */
fun isNetworkConnected(fragment: ThemeBindingFragment): Boolean {
    val context = fragment.context
    val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE)
    if (connectivityManager is ConnectivityManager) {
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        return networkInfo?.isConnected ?: false
    }
    return false
}


/**
 * Returns true only on API 29+ when the calling uid is the app's own and the notification delegate
 * is Google Play services.
 */
fun isNotificationDelegateSet(context : Context): Boolean {
    if (Build.VERSION.SDK_INT >= 29) {
        if (Binder.getCallingUid() == context.applicationInfo.uid) {
            if ("com.google.android.gms" == context.getSystemService( NotificationManager::class.java).notificationDelegate) {
                // Level 3 is Log.DEBUG, so these messages appear only when debug logging is
                // enabled for the tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "GMS core is set for proxying")
                }
                return true
            }
        } else {
            Log.e(
                "FirebaseMessaging",
                "error retrieving notification delegate for package " + context.packageName
            )
        }
    } else if (Log.isLoggable("FirebaseMessaging", 3)) {
        Log.d("FirebaseMessaging", "Platform doesn't support proxying.")
    }
    return false
}

fun createInsets(l: Int, t: Int, r: Int, b: Int): Insets {
    // android.graphics.Insets.of exists from API 29, so callers need that platform level.
    return Insets.of(l, t, r, b)
}

/// Открыть настройки приложения
fun openAppSettings(context: Context) {
    // Builds a "package:" URI for this app, which the system settings screen uses to show this
    // app's details page.
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", context.packageName, null)
    )
    context.startActivity(intent)
}
