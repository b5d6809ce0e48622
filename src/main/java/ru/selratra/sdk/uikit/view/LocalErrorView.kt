/*
 * Shows a banner notification that slides in from above and can be dismissed. `display` fills the
 * title and description, colours the banner by notification type and theme, wires the swipe,
 * action link and close icon, and starts the slide-in. It can also schedule the `autoCancel`
 * runnable. `close` slides the banner up, and when that ends `hide` moves it off the top and sets
 * it `GONE`. All three entry points share the `isAnimationExecuting` flag. While an animation is
 * running, none of them does anything.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.selratra.ru.selratra.R

import app.ui.list2.SupportAction as NotificationAction
import app.ui.list2.NotificationModel
import app.ui.list2.TypeValue as NotificationType
import app.ui.list2.SwipeTouchListener

import app.ui.helpers.AnimatorStateListener
import app.ui.helpers.Point
import app.ui.helpers.linkifyTexts
import app.ui.helpers.setTextOrHide
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import app.ui.helpers.tintImage

import themes.DarkTheme

class LocalErrorView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private val contentContainer: ViewGroup
    private val actionsContainer: ViewGroup
    private val iconView: ImageView
    private val actionIconView: ImageView
    private val titleView: TextView
    private val descriptionView: TextView
    private val primaryActionView: TextView
    /**
     * Reset to 0,0 by every `display` and `close` call.
     */
    @JvmField var touchPoint = Point(0f, 0f)
    private var touchListenerAttached = false

    /**
     * Gate shared by `display`, `hide` and `close`. The open and close animations set it, and it
     * is cleared only when their listener reports state 1.
     */
    var isAnimationExecuting = false

    /**
     * Assigned by each `display` before anything reads it. `getTextColorAction` reads it too, so
     * that method must not run before the first `display`.
     */
    private lateinit var value: NotificationModel

    /** The pending auto-cancel of the banner shown last; a new display removes it first. */
    private val autoCancel = Runnable { close() }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_local_error, this, true)
        this.contentContainer = findViewById(R.id.containerContentVG)
        this.actionsContainer = findViewById(R.id.containerActionsVG)
        this.iconView = findViewById(R.id.iconIV)
        this.actionIconView = findViewById(R.id.actionIconIV)
        this.titleView = findViewById(R.id.titleTV)
        this.descriptionView = findViewById(R.id.descriptionTV)
        this.primaryActionView = findViewById(R.id.primaryActionTV)
    }

    fun display(
        model: NotificationModel,
        onClose: () -> Unit,
        onActionClick: (NotificationAction) -> Unit
    ) {
        log(">>> display() start isAnimationExecuting = $isAnimationExecuting")

        // A call made during an animation is dropped entirely. The model is neither shown nor
        // queued.
        if (isAnimationExecuting.not()) {
            // Set at once so that a second `display` in the same frame is rejected, before
            // `applyAnimationOpening` sets the flag again.
            isAnimationExecuting = true

            value = model

            titleView.setTextOrHide(model.title)
            descriptionView.setTextOrHide(model.description)

            val currentTheme = model.theme
            // INFORMATION follows the theme. ATTENTION uses fixed resources.
            when (model.type) {
                NotificationType.INFORMATION -> {
                    val isDarkTheme = currentTheme is DarkTheme
                    contentContainer.setBackgroundResource(
                        if (isDarkTheme)
                            R.drawable.background_local_error_information_dark
                        else
                            R.drawable.background_local_error_information_light
                    )

                    val textColor = value.theme.textPrimaryColor(context)
                    titleView.setTextColor(textColor)
                    descriptionView.setTextColor(textColor)
                    primaryActionView.setTextColor(textColor)

                    val iconColorRes = if (isDarkTheme)
                        R.color.colorDesignSystemTextPrimaryDark
                    else
                        R.color.colorDesignSystemTextPrimary
                    iconView.tintImage(iconColorRes)
                    actionIconView.tintImage(iconColorRes)
                }
                NotificationType.ATTENTION -> {
                    // ATTENTION always uses the dark attention background and its own text colour,
                    // whatever the theme.
                    contentContainer.setBackgroundResource(R.drawable.background_local_error_attention_dark)

                    val textColor = context.getColor(R.color.colorLocalErrorTextAttention)
                    titleView.setTextColor(textColor)
                    descriptionView.setTextColor(textColor)
                    primaryActionView.setTextColor(textColor)
                    iconView.tintImage(R.color.colorLocalErrorTextAttention)
                    actionIconView.tintImage(R.color.colorLocalErrorTextAttention)
                }
            }

            touchPoint.x = 0f
            touchPoint.y = 0f
            val onSwipe = { _: Any? ->
                close()
                onClose()
            }

            // The swipe listener is attached at most once per view. The `onSwipe` it captures
            // holds the `onClose` of that first `display`. Later displays neither replace it nor
            // remove it, even when `useSwipeActions` is false.
            if (value.useSwipeActions && touchListenerAttached.not()) {
                touchListenerAttached = true
                touchPoint.x = 0f
                touchPoint.y = 0f
                setOnTouchListener(SwipeTouchListener(this, onSwipe))
            }

            val hasActions = value.action != null
            // Both views are hidden when the model has no action.
            actionsContainer.setVisibilityGoneAnimatedDefault(hasActions)
            primaryActionView.setVisibilityGoneAnimatedDefault(hasActions)

            val primaryAction = model.action
            if (primaryAction != null) {
                val primaryButtonValue = primaryAction.value
                // The whole label is its own link, so tapping it runs `onActionClick` with the
                // action and then closes the banner. The colour passed is a resource id.
                primaryActionView.linkifyTexts(
                    text = primaryButtonValue,
                    links = listOf(primaryButtonValue),
                    color = getTextColorAction(),
                    underline = true,
                    onClick = {
                        onActionClick(primaryAction)
                        close()
                    }
                )
            }

            val onCloseClick = {
                close()
                onClose()
            }
            // The close icon is shown only when `closable` is set, but its click listener is set
            // on every display.
            actionIconView.setVisibilityGoneAnimatedDefault(value.closable)
            actionIconView.setOnClickListener {
                onCloseClick()
            }

            // The flag is cleared only when the slide-in ends. Until then `display`, `close` and
            // `hide` return early.
            applyAnimationOpening(onEnd = { isAnimationExecuting = false })

            // delay is in milliseconds. If the close animation is already running when this fires,
            // close() skips it. An earlier banner's pending close is dropped first.
            removeCallbacks(autoCancel)
            // A null delay leaves the banner up until it is closed. For example, 3000 closes it
            // three seconds later, unless a newer `display` removes the callback first.
            model.delayAutoCancelable?.let { delayMs ->
                postDelayed(autoCancel, delayMs.toLong())
            }
        }

        log(">>> display() end")
    }

    fun hide() {
        log("hide() start isAnimationExecuting = $isAnimationExecuting")

        // Runs only when no animation is in progress. `close` clears the flag before calling it
        // for exactly this reason.
        if (isAnimationExecuting.not()) {
            animation?.cancel()
            clearAnimation()
            setHideOnTop()
            log("hide() hideOnTop = $top")
            isAnimationExecuting = false
            visibility = GONE
        }

        log("hide() end isAnimationExecuting = $isAnimationExecuting")
    }

    private fun setHideOnTop() {
        // Example: top 100 and height 80 give a new top of -180.
        val hideOnTop = -(top + height)

        top = hideOnTop
    }

    fun close() {
        touchPoint.x = 0f
        touchPoint.y = 0f
        // While an animation is running, the touch point is still reset but no close animation
        // starts.
        if (isAnimationExecuting.not()) {
            log("closeByAction() top=$top")

            // The flag is cleared first because `hide()` does nothing while it is set.
            applyAnimationToClose(onEnd = {
                isAnimationExecuting = false
                hide()
            })
        }
    }

    private fun applyAnimationOpening(onEnd: () -> Unit) {
        log("applyAnimationOpening(): top=$top")

        isAnimationExecuting = true

        // Clear any previously applied or cancelled animation
        clearAnimation()
        animation?.cancel()

        // Slides the banner to a translationY of 16 px below its layout position.
        val targetY = TOOLBAR_TOP

        animate().setInterpolator(AccelerateInterpolator())
            .setDuration(AnimateDuration)
            .translationY(targetY)
            .setListener(AnimatorStateListener(0) { state: Any? -> if (state == 1) onEnd() })
            .start()
    }

    private fun applyAnimationToClose(onEnd: () -> Unit) {
        isAnimationExecuting = true

        // Example: height 120 gives -184, which lifts the banner by its full height plus 64 px.
        val y = -height.toFloat() + -64f

        clearAnimation()
        animation?.cancel()

        animate().setInterpolator(AccelerateInterpolator())
            .setDuration(AnimateDuration)
            .translationY(y)
            .setListener(AnimatorStateListener(0) { state: Any? -> if (state == 1) onEnd() })
            .start()
    }

    /**
     * Returns a colour resource id, not a colour int. ATTENTION gets the attention colour, and
     * other types get the primary text colour for the theme.
     */
    private fun getTextColorAction() = when (value.type) {
        NotificationType.ATTENTION -> R.color.colorLocalErrorTextAttention
        else -> when (value.theme) {
            is DarkTheme -> R.color.colorDesignSystemTextPrimaryDark
            else -> R.color.colorDesignSystemTextPrimary
        }
    }

    fun log(value: String) {
        // No-op logger.
    }

    private companion object {
        /**
         * TOOLBAR_TOP is a translationY in pixels. AnimateDuration is in milliseconds and is
         * shared by the open and close animations.
         */
        const val TOOLBAR_TOP = 16f
        const val AnimateDuration = 250L
    }
}
