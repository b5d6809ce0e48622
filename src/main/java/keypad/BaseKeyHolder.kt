package keypad

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import ru.selratra.sdk.uikit.pinpad.model.Key

/** Base holder of a PIN pad key: inflates the key's layout into parent; containerView is its root. */
abstract class BaseKeyHolder(
    context: Context,
    @LayoutRes layoutRes: Int,
    parent: ViewGroup
) : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false)) {

    val containerView: View = itemView

    abstract fun bind(key: Key)
}
