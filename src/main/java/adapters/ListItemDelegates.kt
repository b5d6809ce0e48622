/*
 * Adapts list items to row views; the constructor's viewType picks one of two row kinds. Value 0
 * pairs LoadingItem with a row inflated from item_list_loading. Any other value pairs PaymentItem
 * with PaymentHistoryViewHolder, whose date and nested payment list are filled on bind.
 */
package adapters

import android.view.ViewGroup
import app.selratra.ru.selratra.R
import app.list.paging.ItemDelegate
import app.list.paging.ListItem
import app.ui.helpers.inflate
import history.PaymentItem
import loading.LoadingItem
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder

class ListItemDelegates(
        val viewType: Int
) : ItemDelegate {
    override fun recycleViewHolder(holder: BaseViewHolder) {
        // каждый раз при анбоне холдера
    }

    /**
     * The split here must match createViewHolder and bindViewHolder, because bindViewHolder casts
     * both the holder and the item by that same value.
     */
    override fun isForViewType(item: ListItem) = when (viewType) {
        0 -> item is LoadingItem
        else -> item is PaymentItem
    }

    override fun bindViewHolder(viewHolder: BaseViewHolder, item: ListItem) {
        when (viewType) {
            0 -> {
                // These casts only check types and nothing is bound; a mismatched holder or item
                // throws ClassCastException.
                viewHolder as EmptyViewHolder
                item as LoadingItem
            }

            else -> {
                val holder = viewHolder as PaymentHistoryViewHolder
                val payment = item as PaymentItem
                holder.dateView.text = payment.date
                val theme = payment.theme
                val context = holder.dateView.context
                // The colour comes from the payment's own theme, resolved with the date view's
                // context.
                val textColor = theme.getTextColor(context)
                holder.dateView.setTextColor(textColor)
                (holder.recyclerView.adapter as PaymentsAdapter).setItems(payment.payments)
            }
        }
    }

    override fun createViewHolder(group: ViewGroup): BaseViewHolder = when (viewType) {
        0 -> EmptyViewHolder(group.inflate(R.layout.item_list_loading))

        else -> PaymentHistoryViewHolder(group)
    }
}
