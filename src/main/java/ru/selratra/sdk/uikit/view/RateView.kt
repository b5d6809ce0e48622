/*
 * Shows a review form with an optional title, a rating bar, an action link, a text input, an
 * optional read-only comment and an error line. bind fills these from a ReviewValue and wires the
 * action link to report getState(). getState() snapshots the current rating and input text into a
 * RatingState. Rating changes go to a RateViewRatingListener built around this view. applyTheme
 * recolors the texts, the child input and comment views, and the rating fill.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.ColorRes
import app.selratra.ru.selratra.R
import app.ui.helpers.setTextOrHide
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import app.ui.list2.RateViewRatingListener
import app.ui.list2.RatingState
import app.ui.list2.ReviewValue
import themes.DarkTheme
import themes.Theme

class RateView(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(context, attrs, DEFAULT_STYLE) {

    companion object {
        private const val DEFAULT_STYLE = 0

        /**
         * This sits in the companion and takes the view as a parameter. Hiding also clears the
         * text, so showing the line again without setting new text displays it empty.
         */
        fun setErrorShown(view: RateView, shown: Boolean) {
            view.errorView.setVisibilityGoneAnimatedDefault(shown, true)

            if (!shown) {
                view.errorView.text = ""
            }
        }
    }

    val titleView: TextView
    val ratingBar: RatingBar
    val actionView: TextView
    val inputView: KeyInputColumnView
    val commentView: KeyValueColumnView
    val errorView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_rate, this, true)

        titleView = this.findViewById(R.id.titleTV)
        ratingBar = this.findViewById(R.id.ratingRB)
        actionView = this.findViewById(R.id.actionTV)
        inputView = this.findViewById(R.id.inputView)
        commentView = this.findViewById(R.id.commentKeyValueView)
        errorView = this.findViewById(R.id.ratingErrorTV)
    }

    fun bind(review: ReviewValue, callback: (RatingState) -> Unit) {
        titleView.setTextOrHide(review.title)

        review.rating.let { rating ->
            ratingBar.setIsIndicator(rating.isIndicator)
            ratingBar.rating = rating.value
            // A new listener is created on every bind and replaces any earlier one.
            ratingBar.setOnRatingBarChangeListener(RateViewRatingListener(this))
        }

        review.action.let {
            actionView.setTextOrHide(it)

            // The state is read at tap time rather than at bind time, so rating or input changes
            // made after bind are included.
            actionView.setOnClickListener { callback(getState()) }
        }

        review.input.let { value ->
            inputView.bindColumn(value.key, value.value, null, value.message)

            inputView.input.let {
                it.setLines(value.lines)
                it.maxLines = value.maxLines
            }

            inputView.visibility = if (value.isVisible) View.VISIBLE else View.GONE

            // Занимаем фокус, если поле Ввод видимо.
            if (value.isVisible) {
                // This runs on every bind where the input is visible, so rebinding moves focus
                // back to the input.
                inputView.input.requestFocus()
                inputView.input.isFocusableInTouchMode = true
            }
        }

        // The comment is hidden first on every bind, so a comment from an earlier bind does not
        // stay visible when review.comment is null; it is shown again only when a comment is
        // present.
        commentView.visibility = View.GONE

        review.comment?.let { value ->
            commentView.setVisibilityGoneAnimatedDefault(true, false)

            commentView.bind(value.key, value.value)
        }
    }

    fun applyTheme(theme: Theme) {
        val colorAction = theme.secondaryTextColor(context)
        val colorTitle = theme.tertiaryTextColor(context)

        titleView.setTextColor(colorTitle)
        actionView.setTextColor(colorAction)

        inputView.applyTheme(theme)
        commentView.applyTheme(theme)

        @ColorRes val colorFillResId = when (theme) {
            is DarkTheme -> R.color.colorRatingBarOnDark
            else -> R.color.colorRatingBarOn
        }

        val colorFill = context.getColor(colorFillResId)
        // This tints the bar's progress drawable with the color chosen above; only DarkTheme gets
        // the dark variant.
        ratingBar.progressDrawable.setTint(colorFill)
    }

    fun getState(): RatingState {
        return RatingState(
                ratingBar.rating,
                inputView.value
        )
    }
}
