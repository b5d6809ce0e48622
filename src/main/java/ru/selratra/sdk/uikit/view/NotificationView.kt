/*
 * Renders one notification row from a NotificationItem by inflating its layout and keeping
 * references to the child views. bind sets the check mark's visibility and icon, the right margins
 * of the title and description, and a background color taken from the item's theme. It then
 * installs a click listener on the check mark. That listener flips item.isChecked through
 * toggleChecked, which rebinds the same item, and only then reports the item to the caller.
 * Because of this, the item object itself carries the checked state from one bind to the next.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import com.google.android.gms.internal.measurement.d5_2
import app.ui.helpers.setMarginsDp
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import app.ui.list2.NotificationItem2 as NotificationItem

class NotificationView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, DEFAULT_STYLE) {

    companion object {
        private const val DEFAULT_STYLE = 0
    }

    val containerView: ViewGroup
    val backgroundContainerView: ViewGroup
    val titleView: TextView
    val descriptionView: TextView
    val addressView: TextView
    val dateView: TextView
    val markNewView: ImageView
    val markCheckedView: ImageView
    val chevronView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_notification, this, true)

        containerView = this.findViewById(R.id.containerNotificationVG)
        backgroundContainerView = this.findViewById(R.id.containerNotificationBackgroundVG)
        titleView = this.findViewById(R.id.titleTV)
        descriptionView = this.findViewById(R.id.descriptionTV)
        addressView = this.findViewById(R.id.addressTV)
        dateView = this.findViewById(R.id.dateTV)
        markNewView = this.findViewById(R.id.markNewIV)
        markCheckedView = this.findViewById(R.id.markCheckedIV)
        chevronView = this.findViewById(R.id.chevronIV)

        // This runs after all nine lookups, so every view in the array is already assigned when it
        // is passed.
        d5_2.D(arrayOf(markNewView, titleView, descriptionView, dateView))
    }

    fun toggleChecked(item: NotificationItem, onChoose: (NotificationItem) -> Unit) {
        // Flips the flag in place on the caller's item, then rebinds so the icon and background
        // show the new value; onChoose is only passed through to bind and is not called here.
        item.isChecked = !item.isChecked
        bind(item, onChoose)
    }

    fun bind(item: NotificationItem, callback: (NotificationItem) -> Unit) {
        markCheckedView.let {
            it.setVisibilityGoneAnimatedDefault(item.isCheckedAvailable, false)

            it.setImageResource(if (item.isChecked) R.drawable.ic_notification_check_on else R.drawable.ic_notification_check_off)
        }

        // When the check mark can appear, this reserves 32 dp on the right so the text does not
        // run under it; otherwise the margin is reset to 0.
        titleView.setMarginsDp(r = if (item.isCheckedAvailable) 32 else 0)
        descriptionView.setMarginsDp(r = if (item.isCheckedAvailable) 32 else 0)

        val theme = item.theme

        val colorChecked = theme.checkedColor(context)
        val colorTransparent = context.getColor(android.R.color.transparent)
        // The checked color needs both flags: an item with isChecked true but isCheckedAvailable
        // false still gets a transparent background.
        val colorBackground = when (item.isCheckedAvailable && item.isChecked) {
            true -> colorChecked
            false -> colorTransparent
        }

        backgroundContainerView.setBackgroundColor(colorBackground)

        // Each bind replaces the previous listener, so a recycled view only toggles the item it
        // was last bound with; the callback runs after the toggle and sees the updated isChecked.
        markCheckedView.setOnClickListener {
            toggleChecked(item, callback)
            callback(item)
        }
    }
}
