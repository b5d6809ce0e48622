/*
 * Renders one news row with an optional checkbox. `bindItem` picks the checkbox icon from the
 * checked state, image presence, style and theme. It also dims the content when checked and wires
 * the checkbox click. That click goes through `toggle`, which flips `isChecked` and rebinds the
 * row, and then reports the item to the caller.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.selratra.ru.selratra.R

import app.ui.list2.NewsItem2

import app.ui.helpers.setMarginsDp
import app.ui.helpers.setVisibilityGoneAnimatedDefault

import themes.DarkTheme

class NewsItemView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    @JvmField val checkableContainer: ViewGroup
    @JvmField val contentContainer: ViewGroup
    @JvmField val markReadingIcon: ImageView
    private val checkedIcon: ImageView
    @JvmField val imageView: ImageView
    @JvmField val titleView: TextView
    @JvmField val descriptionView: TextView
    @JvmField val dateView: TextView

    /**
     * The checkbox and containers are left out, so the checkbox stays fully opaque when the
     * content is dimmed.
     */
    private val fadedViews: List<View>

    init {
        LayoutInflater.from(context).inflate(R.layout.view_news_item, this, true)

        this.checkableContainer = findViewById(R.id.containerCheckableVG)
        this.contentContainer = findViewById(R.id.containerContentVG)
        this.markReadingIcon = findViewById(R.id.imageMarkReadingIV)
        this.checkedIcon = findViewById(R.id.markCheckedIV)
        this.imageView = findViewById(R.id.imageIV)
        this.titleView = findViewById(R.id.titleTV)
        this.descriptionView = findViewById(R.id.descriptionTV)
        this.dateView = findViewById(R.id.dateTV)

        fadedViews = listOf(markReadingIcon, imageView, titleView, descriptionView, dateView)
    }

    /**
     * Mutates the item in place and rebinds it. It does not call `onChoose` itself.
     */
    fun toggle(value: NewsItem2, onChoose: (NewsItem2) -> Unit) {
        value.isChecked = value.isChecked.not()
        bindItem(value, onChoose)
    }

    fun bindItem(item: NewsItem2, callback: (NewsItem2) -> Unit) {
        val isCheckable = item.isCheckedAvailable
        val image = item.image

        // Checkbox icon
        val checkedIconRes = if (item.isChecked && image.isNullOrEmpty()) {
            if (item.theme is DarkTheme)
                R.drawable.ic_notification_check_on
            else
                R.drawable.ic_notification_check_on_dark
        } else if (item.isChecked && image.isNullOrEmpty().not()) {
            if (item.isCheckedOneStyle) {
                if (item.theme is DarkTheme)
                    R.drawable.ic_notification_check_on
                else
                    R.drawable.ic_notification_check_on_dark
            } else {
                R.drawable.ic_notification_check_on_light_dark
            }
        } else if (item.isChecked.not() && image.isNullOrEmpty().not()) {
            R.drawable.ic_notification_check_off_light
        } else {
            R.drawable.ic_notification_check_off
        }

        checkedIcon.setImageResource(checkedIconRes)

        checkedIcon.setVisibilityGoneAnimatedDefault(isCheckable)

        // Checked, checkable rows are drawn at half opacity.
        val alpha = if (isCheckable && item.isChecked) 0.5f else 1.0f
        fadedViews.forEach { view -> view.alpha = alpha }

        // Example: a checkable row with no image gets a 32 dp right margin on the title. Every
        // other case gets 0.
        val imagePaddingDp = if (isCheckable && image.isNullOrEmpty()) 32 else 0
        titleView.setMarginsDp(r = imagePaddingDp)
        // Set on every bind, replacing the previous listener. A click flips the item and rebinds
        // it, then calls `callback` once with the updated item.
        checkedIcon.setOnClickListener {
            toggle(item, callback)
            callback(item)
        }
    }

    val image: ImageView
        get() = imageView
}
