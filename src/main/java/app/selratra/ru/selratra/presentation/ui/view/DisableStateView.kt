/*
 * Shows an icon, a description and an optional info icon for a disabled or placeholder state. The
 * constructor only finds the three views; the bindState extension, declared in the companion,
 * fills them from a NoSignalPlaceholder.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import pass.ui.NoSignalPlaceholder
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import app.ui.helpers.setTextValue
import app.ui.helpers.setVisibilityAnimated

class DisableStateView : LinearLayout {
    val iconImageView: ImageView
    val descriptionTextView: TextView
    val iconInfoImageView: ImageView
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_disable_state, this, true)
        iconImageView = findViewById(R.id.iconIV)
        descriptionTextView = findViewById(R.id.descriptionTV)
        iconInfoImageView = findViewById(R.id.iconInfoIV)
    }

    companion object {
        fun DisableStateView.bindState(value: NoSignalPlaceholder) {
            val onClickInfoIcon: () -> Unit = { }
            val infoIconResId = value.infoIconResId
            descriptionTextView.setTextValue(value.description)
            val iconResId = value.iconResId
            // The icon is first hidden at once, then animated in only when iconResId is non-null,
            // so a null id leaves it hidden.
            iconImageView.visibility = View.GONE
            if (iconResId != null) {
                iconImageView.setVisibilityGoneAnimatedDefault(true)
                iconImageView.setImageResource(iconResId.toInt())
            }
            // The info icon's visibility follows whether infoIconResId is present; its image and
            // click listener are set only in that case.
            iconInfoImageView.setVisibilityAnimated(infoIconResId != null)
            if (infoIconResId != null) {
                iconInfoImageView.setImageResource(infoIconResId.toInt())
                iconInfoImageView.setOnClickListener {
                    onClickInfoIcon()
                }
            }
        }
    }
}
