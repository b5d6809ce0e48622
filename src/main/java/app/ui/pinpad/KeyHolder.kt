/*
 * Pin-pad key holder that renders either an icon key from a given layout or a text key from the
 * text layout, picked by constructor. contentView tracks the view showing the key.
 */
package app.ui.pinpad

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.selratra.ru.selratra.R
import keypad.BaseKeyHolder
import ru.selratra.sdk.uikit.pinpad.model.IconKey
import ru.selratra.sdk.uikit.pinpad.model.Key

class KeyHolder : BaseKeyHolder {

    // 0: icon key with the given layout, 1: text key
    val mode: Int

    /**
     * In text mode this is set once in the constructor. In icon mode it stays null until the first
     * bind.
     */
    var contentView: View? = null

    constructor(context: Context, @LayoutRes layoutRes: Int, parent: ViewGroup) : super(context, layoutRes, parent) {
        mode = 0
    }

    constructor(context: Context, parent: ViewGroup) : super(context, R.layout.item_key_text, parent) {
        mode = 1
        contentView = containerView as TextView
    }

    override fun bind(key: Key) = when (mode) {
        0 -> {
            val icon = containerView.findViewById<ImageView>(R.id.icon)
            contentView = icon
            // A key that isn't an IconKey leaves the image and tint as they were, though
            // contentView still points at the icon.
            if (key is IconKey) {
                icon.setImageResource(key.drawable)
                (contentView as ImageView)
                        .setColorFilter(key.theme.iconColor(contentView!!.context))
            }
            Unit
        }
        else -> {
            (contentView as TextView).apply {
                text = key.value
                setTextColor(key.theme.textColor(context))
            }
            Unit
        }
    }
}
