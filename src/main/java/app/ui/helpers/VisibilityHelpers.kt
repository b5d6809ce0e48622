@file:JvmName("UiExtensionsKt")
@file:JvmMultifileClass

package app.ui.helpers

import android.view.View

// Show/hide helpers that the screens call under several names. They all come down to
// fadeVisibility; the ones taking `defaults` accept the default-argument mask that the Java
// callers pass, where bit 1 means `animated` keeps its default (true, and false for setVisible).

/**
 * Shows the view or hides it with [hiddenState]. With [animated] the alpha fades over [duration]
 * ms and a hidden view drops out only when the fade ends. A fade still running stops; a view
 * already in the wanted state keeps it, fully opaque.
 */
private fun View.fadeVisibility(
    isVisible: Boolean,
    animated: Boolean,
    duration: Long = 500L,
    hiddenState: Int = View.GONE
) {
    // A fade still running is stopped first, so a hide that ends later cannot undo this call.
    animate().setListener(null).cancel()
    val value = if (isVisible) View.VISIBLE else hiddenState
    if (value == visibility) {
        alpha = 1.0f
        return
    }
    if (!animated) {
        alpha = 1.0f
        visibility = value
        return
    }
    alpha = if (isVisible) 0.0f else 1.0f
    if (isVisible) visibility = View.VISIBLE
    val animator = animate().alpha(if (isVisible) 1.0f else 0.0f).setDuration(duration)
    // A show clears a hide listener left from an earlier fade, which would hide the view again.
    animator.setListener(
        if (isVisible) null else HideViewAnimatorListener(animator, this, if (hiddenState == View.GONE) 1 else 0)
    )
}

/** `animated`, or true when bit 1 of a default-argument mask says it was left at its default. */
private fun animatedOrDefault(animated: Boolean, defaults: Int): Boolean =
    animated || (defaults and 2) != 0

/** Shows the view (VISIBLE) or removes it from layout (GONE), fading by default. */
fun View.setVisibilityGoneAnimatedDefault(isVisible: Boolean = true, animated: Boolean = true) =
    fadeVisibility(isVisible, animated)

/** [setVisibilityGoneAnimatedDefault] called with the view as first argument and an optional default-argument mask. */
fun setVisibilityGoneAnimatedDefault(
    view: View,
    isVisible: Boolean = true,
    animated: Boolean = true,
    defaults: Int = 0
) = view.fadeVisibility(isVisible, animatedOrDefault(animated, defaults))

/** Shows the view or makes it GONE, fading by default. */
fun View.setVisibilityAnimated(isVisible: Boolean, animated: Boolean = true) =
    fadeVisibility(isVisible, animated)

/** Shows the view or makes it GONE, fading by default. */
fun View.setVisibilityAnimatedDefault(isVisible: Boolean, animated: Boolean = true) =
    fadeVisibility(isVisible, animated)

/** Shows the view or makes it GONE, fading by default. */
fun View.setVisibleAnimated(isVisible: Boolean, animated: Boolean = true) =
    fadeVisibility(isVisible, animated)

/** Shows the view or makes it GONE, fading over [duration] ms by default. */
fun View.showHideAnim(isVisible: Boolean, animated: Boolean = true, duration: Long = 500L) =
    fadeVisibility(isVisible, animated, duration)

/** Shows the view or makes it GONE, fading only when [animated]. */
fun View.setVisible(isVisible: Boolean, animated: Boolean = false) =
    fadeVisibility(isVisible, animated)

/** [View.setVisible] called with the view as first argument and an optional default-argument mask. */
fun setVisible(view: View, isVisible: Boolean, animated: Boolean = false, defaults: Int = 0) =
    view.fadeVisibility(isVisible, animated && (defaults and 2) == 0)

/** Shows the view or makes it GONE at once. */
fun View.setVisibleIf(isVisible: Boolean) = fadeVisibility(isVisible, false)

/** [View.setVisibleIf] called with the view as first argument; null counts as false. */
@JvmName("setViewVisibleIf")
fun setVisibleIf(view: View, isVisible: Boolean?) = view.fadeVisibility(isVisible == true, false)

/** Shows the view or hides it with [hiddenState] (GONE unless given), fading only when [animated]. */
fun View.changeVisibility(isVisible: Boolean, animated: Boolean = false, hiddenState: Int = View.GONE) =
    fadeVisibility(isVisible, animated, hiddenState = hiddenState)

/** [View.changeVisibility] called with the view as first argument. */
fun changeVisibility(view: View, isVisible: Boolean, animated: Boolean) =
    view.fadeVisibility(isVisible, animated)

/** Shows the view or makes it GONE at once. */
fun View.setShown(isVisible: Boolean) = fadeVisibility(isVisible, false)

/** [View.setShown] called with the view as first argument and a default-argument mask. */
fun setShown(view: View, isVisible: Boolean, animated: Boolean, defaults: Int) =
    view.fadeVisibility(isVisible, animatedOrDefault(animated, defaults))

/** Shows the view or makes it GONE at once. */
fun View.setVisibilityGone(isVisible: Boolean) = fadeVisibility(isVisible, false)

/** Shows the view or makes it GONE, fading only when [animated]. */
fun View.setVisibilityWithAction(isVisible: Boolean, animated: Boolean) =
    fadeVisibility(isVisible, animated)

/** Shows the view or makes it GONE, fading only when [animated]. */
fun View.setVisibility(isVisible: Boolean, animated: Boolean = false) =
    fadeVisibility(isVisible, animated)

/** Shows the view or makes it GONE, fading only when [animated]; the mask is the default-argument mask. */
fun View.showOrHide(isVisible: Boolean, animated: Boolean, defaults: Int = 0) =
    fadeVisibility(isVisible, animatedOrDefault(animated, defaults))

/** Shows the view or makes it GONE at once. */
fun showView(view: View, visible: Boolean) = view.fadeVisibility(visible, false)

/** Shows the error view or makes it GONE, fading only when [animated]. */
fun View.toggleErrorView(isVisible: Boolean, animated: Boolean) =
    fadeVisibility(isVisible, animated)

/** Shows the web view or makes it GONE, fading only when [animated]. */
fun View.updateWebView(isVisible: Boolean, animated: Boolean) =
    fadeVisibility(isVisible, animated)

/** Shows the view or makes it GONE at once. */
fun View.visible(isVisible: Boolean) = fadeVisibility(isVisible, false)

/** True while the view is VISIBLE; setting it shows the view or makes it GONE. */
var View.visible: Boolean
    @JvmName("isViewVisible") get() = visibility == View.VISIBLE
    @JvmName("setViewVisible") set(value) = fadeVisibility(value, false)

/** Shows the view or makes it GONE at once. */
fun View.isVisible(isVisible: Boolean) = fadeVisibility(isVisible, false)

/** Enables or disables the view. */
fun setViewEnabled(view: View, enabled: Boolean) {
    view.isEnabled = enabled
}
