/*
 * Builds a notification card from one inflated layout. The card has an icon, a description, a main
 * action, an optional second action and an optional like/dislike row. bindNotification fills these
 * from an ActionDescription and wires the clicks. applyTheme recolours the card and its two rating
 * rows. setLoadingState swaps content and spinner, and dismiss hides the card with an animation.
 * Each optional part is reset to GONE before it is shown, so binding again hides anything the new
 * data lacks.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import app.selratra.ru.selratra.R
import app.ui.helpers.setMarginsDp
import app.ui.helpers.setPaddingsDp
import app.ui.helpers.setTextOrHide
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import themes.Theme
import app.ui.list2.ActionDescription
import app.ui.list2.MultiplexedCallback

/**
 * The third LinearLayout argument, DEFAULT_VALUE (0), means no default style attribute.
 */
class AppNotificationView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, DEFAULT_VALUE) {

    private val containerAppNotification: ViewGroup
    private val containerBaseContent: ViewGroup
    private val iconView: ImageView
    private val titleView: TextView
    private val descriptionView: TextView
    private val rateByLikesView: RateByLikesView
    @JvmField val rateByActionsView: RateByActionsView
    private val actionTextView: TextView
    private val secondActionButton: Button
    private val containerInfo: ViewGroup
    private val loadingBar: ProgressBar

    /**
     * The layout must be inflated before any lookup, because findViewById searches only children
     * that already exist.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_app_notification, this, true)
        containerAppNotification = findViewById(R.id.containerAppNotificationVG)
        containerBaseContent = findViewById(R.id.containerBaseContentVG)
        iconView = findViewById(R.id.iconIV)
        titleView = findViewById(R.id.titleTV)
        descriptionView = findViewById(R.id.descriptionTV)
        rateByLikesView = findViewById(R.id.rateByLikesView)
        rateByActionsView = findViewById(R.id.rateByActionsView)
        actionTextView = findViewById(R.id.actionTV)
        secondActionButton = findViewById(R.id.secondActionButton)
        containerInfo = findViewById(R.id.containerInfoVG)
        loadingBar = findViewById(R.id.loadingPB)
    }

    /**
     * The two flags are independent, so passing true for both shows content and spinner together.
     */
    fun setLoadingState(isEnabledBaseContent: Boolean, isEnabledLoading: Boolean) {
        containerBaseContent.setVisibilityGoneAnimatedDefault(isEnabledBaseContent, isEnabledBaseContent)
        loadingBar.setVisibilityGoneAnimatedDefault(isEnabledLoading, isEnabledLoading)
    }

    /**
     * These callbacks are no-ops until the host assigns them.
     */
    var onClickActionRateByLikes: (Boolean) -> Unit = {}
    var onClickActionRateByActions: (Boolean, String) -> Unit = { _, _ -> }

    fun applyTheme(theme: Theme) {
        val textPrimaryColor = theme.textPrimaryColor(context)
        // The secondary colour is resolved but not applied here.
        theme.textSecondaryColor(context)
        titleView.setTextColor(textPrimaryColor)
        val descriptionColor = theme.textPrimaryColor(context)
        theme.textSecondaryColor(context)
        descriptionView.apply {
            setTextColor(descriptionColor)
            // getDimension already returns pixels, so the size is set in PX units to avoid a
            // second scaling.
            setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.sizeTextDescriptionLarge)
            )
        }
        val backgroundColor = theme.backgroundColor(context)
        containerAppNotification.setBackgroundColor(backgroundColor)
        containerBaseContent.setBackgroundColor(backgroundColor)

        // Inside `with`, names resolve against the receiver first. So descriptionView, titleView
        // and containerView here are the rating row's own views wherever that row declares them,
        // not this card's.
        with(rateByLikesView) {
            val textColor = theme.textPrimaryColor(context)
            descriptionView.setTextColor(textColor)
        }
        with(rateByActionsView) {
            val titleColor = theme.textPrimaryColor(context)
            val descriptionColor = theme.textSecondaryColor(context)
            val backgroundColor = theme.backgroundColor(context)
            containerView.setBackgroundColor(backgroundColor)
            titleView.setTextColor(titleColor)
            descriptionView.setTextColor(descriptionColor)
        }
    }

    /**
     * `value` runs on a second-action click and `value2` runs on a main-action click. Bottom
     * spacing is chosen from the data. With a likes value and a second action, the action text
     * gets an 8 dp bottom margin and the info container 32 dp of padding. With neither, the values
     * are 34 and 0.
     */
    fun bindNotification(
        actionDescription: ActionDescription,
        value: () -> Unit,
        value2: () -> Unit
    ) {


        val secondAction = actionDescription.secondAction
        val rateByLikesValue = actionDescription.rateByLikesValue
        val action = actionDescription.action
        val icon: Int = actionDescription.iconResId
        val iconColor: Int? = actionDescription.colorResId
        val marginBottomTextDesc: Int = if (actionDescription.rateByLikesValue != null) 8 else 34
        val marginBottomContainerInfo: Int = if (secondAction != null) 32 else DEFAULT_VALUE
        iconView.apply {
            // The icon is forced to GONE first so the show animation starts from a hidden state on
            // every bind.
            visibility = View.GONE
            setVisibilityGoneAnimatedDefault(true, false)
            setImageResource(icon)
            if (iconColor != null) {
                setColorFilter(context.getColor(iconColor))
            }
        }
        titleView.setTextOrHide(null)
        descriptionView.setTextOrHide(actionDescription.description)
        actionTextView.apply {
            // A null or empty action falls back to the action_continue string.
            val addedAction = if (action.isNullOrEmpty()) context.getString(R.string.action_continue) else action
            setText(addedAction)
            setOnClickListener { value2() }
            // The optional colour resource tints both the icon and the action text.
            if (iconColor != null) {
                setTextColor(context.getColor(iconColor))
            }
            setMarginsDp(b = marginBottomTextDesc)
        }

        secondActionButton.apply {
            // The button is hidden first and stays GONE when secondAction is null.
            visibility = View.GONE
            if (secondAction != null) {
                setVisibilityGoneAnimatedDefault(true, false)
                setText(secondAction)
                setOnClickListener { value() }
            }
        }
        rateByLikesView.apply {
            // The like/dislike row shows only when rateByLikesValue is present. The container
            // padding is set only in that case too.
            visibility = View.GONE
            if (rateByLikesValue != null) {
                setVisibilityGoneAnimatedDefault(true, false)
                // The property is read at click time, so a new onClickActionRateByLikes assigned
                // after binding still takes effect.
                // MultiplexedCallback kind 0 hands the answer on to it, then shows the row for it.
                val onRateClick: (Boolean) -> Unit = { isLike -> MultiplexedCallback(this@AppNotificationView, 0, actionDescription).invoke(isLike) }
                descriptionView.setTextOrHide(rateByLikesValue.description)
                likeView.apply {
                    setImageResource(R.drawable.ic_like_action)
                    setOnClickListener { onRateClick(true) }
                }
                dislikeView.apply {
                    setImageResource(R.drawable.ic_dislike_action)
                    setOnClickListener { onRateClick(false) }
                }
                containerInfo.setPaddingsDp(b = marginBottomContainerInfo)
            }
        }
    }

    /**
     * The animated hide starts at once. 500 ms later the view is forced to not visible, whatever
     * state the animation has left it in.
     */
    fun dismiss() {
        postDelayed({
            isVisible = false
        }, 500)
        setVisibilityGoneAnimatedDefault(false, true)
    }

    companion object {
        /**
         * This is used as the default style attribute and as the zero bottom padding when there is
         * no second action.
         */
        const val DEFAULT_VALUE = 0
    }
}
