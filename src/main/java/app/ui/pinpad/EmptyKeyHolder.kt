/*
 * Pin-pad key holder with two modes chosen by constructor. One inflates a given layout as a text
 * key; the other inflates the empty-key layout.
 */
package app.ui.pinpad

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.selratra.ru.selratra.R
import keypad.BaseKeyHolder
import ru.selratra.sdk.uikit.pinpad.model.Key

class EmptyKeyHolder : BaseKeyHolder {

    // 0: text key with the given layout, 1: empty key
    val mode: Int

    constructor(context: Context, @LayoutRes layoutRes: Int, parent: ViewGroup) : super(context, layoutRes, parent) {
        mode = 0
    }

    constructor(context: Context, parent: ViewGroup) : super(context, R.layout.item_key_empty, parent) {
        mode = 1
    }

    /**
     * Mode 0 copies the key's value and its theme's text colour into the root TextView. Mode 1
     * shows nothing and binds no data.
     */
    override fun bind(key: Key) = when (mode) {
        0 -> {
            (containerView as TextView).apply {
                text = key.value
                setTextColor(key.theme.textColor(context))
            }
            Unit
        }
        else -> Unit
    }
}
