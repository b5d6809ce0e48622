/*
 * Feedback form: inflates view_feedback_rate, with a title, a spinner section with a label, value
 * text and separators above and below, a star rating section, a comment field and a send button.
 * The constructor looks each of them up into local variables only. The class adds no properties,
 * listeners or methods, so filling the spinner, reading the rating or reacting to the send button
 * must go through the view tree by id.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatSpinner
import app.selratra.ru.selratra.R

class FeedbackRateView : LinearLayout {
    /**
     * Only this two-argument constructor exists, the one used when inflating from XML; code that
     * creates the view directly must pass an AttributeSet or null.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_feedback_rate, this, true)

        val feedbackRelativeLayout = findViewById<ViewGroup>(R.id.feedbackRelativeLayout)
        val feedbackTitleTextView = findViewById<TextView>(R.id.feedbackTitleTextView)
        val feedbackSpinnerRelativeLayout = findViewById<ViewGroup>(R.id.feedbackSpinnerRelativeLayout)
        val feedbackSpinnerSeparateTop = findViewById<View>(R.id.feedbackSpinnerSeparateTop)
        val feedbackSpinnerLabelTextView = findViewById<TextView>(R.id.feedbackSpinnerLabelTextView)
        val feedbackSpinnerTextView = findViewById<TextView>(R.id.feedbackSpinnerTextView)
        val feedbackSpinnerSeparateBottom = findViewById<View>(R.id.feedbackSpinnerSeparateBottom)
        val feedbackStarsRelativeLayout = findViewById<ViewGroup>(R.id.feedbackStarsRelativeLayout)
        val feedbackStarsLabelTextView = findViewById<TextView>(R.id.feedbackStarsLabelTextView)
        val feedbackStars = findViewById<AppCompatRatingBar>(R.id.feedbackStars)
        val feedbackStarsSeparateBottom = findViewById<View>(R.id.feedbackStarsSeparateBottom)
        val feedbackCommentET = findViewById<EditText>(R.id.feedbackCommentET)
        val feedbackSendButton = findViewById<Button>(R.id.feedbackSendButton)
        val feedbackSpinner = findViewById<AppCompatSpinner>(R.id.feedbackSpinner)
    }
}
