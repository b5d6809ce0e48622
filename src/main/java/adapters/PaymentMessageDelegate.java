/*
 * Delegate for TabMessage list items. It claims items by their type and creates a message holder
 * for them. On bind, it passes the item's title, text and type, along with its themeProvider, to
 * the holder's MessageView. Holders keep a reference to the delegate, so the theme is read at bind
 * time.
 */
package adapters;

import android.view.ViewGroup;

import app.selratra.ru.selratra.presentation.ui.view.MessageView;
import androidx.recyclerview.widget.RecyclerView;
import app.list.paging.ItemDelegate;
import app.list.paging.ListItem;
import themes.Theme;
import app.payments.TabMessage;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMessageDelegate implements ItemDelegate {

    public Theme themeProvider;

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new PaymentMessageViewHolder(this, parent);
    }

    @Override
    public final boolean isForViewType(ListItem tabItem) {
        return tabItem instanceof TabMessage;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder baseViewHolder, ListItem tabItem) {
        PaymentMessageViewHolder holder = (PaymentMessageViewHolder) baseViewHolder;
        // Both casts depend on isForViewType having picked this delegate, so a holder or item of
        // another type fails here with ClassCastException.
        TabMessage item = (TabMessage) tabItem;

        MessageView messageView = holder.messageView;
        String text = item.text;
        messageView.showMessage(item.title, text, item.type, holder.delegate.themeProvider);
    }

    @Override
    public final void recycleViewHolder(RecyclerView.ViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter((PaymentMessageViewHolder) baseViewHolder, "holder");
    }
}
