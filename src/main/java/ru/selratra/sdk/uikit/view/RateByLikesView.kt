/*
 * Inflates a like and dislike rating row and exposes the description text and the like and dislike
 * images as public views. All content and click handling is left to the caller, which sets them on
 * those views directly.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class RateByLikesView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, DEFAULT_STYLE) {

    companion object {
        private const val DEFAULT_STYLE = 0
    }

    val descriptionView: TextView
    val likeView: ImageView
    val dislikeView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_rate_by_likes, this, true)
        descriptionView = findViewById(R.id.descriptionTV)
        likeView = findViewById(R.id.likeIV)
        dislikeView = findViewById(R.id.dislikeIV)
    }
}
