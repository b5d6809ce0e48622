/*
 * RecyclerView adapter over a list of ListItem that hands each item to an ItemDelegate held in
 * delegateRegistry. getItemViewType picks the first delegate whose isForViewType accepts the item
 * and returns the type stored beside it. Create, bind and recycle then fetch the delegate back
 * through that type with delegateRegistry.c.
 */
package app.list.paging;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.text.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import t.j_2;

import java.util.ArrayList;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    public final j_2 delegateRegistry;
    public final ArrayList items;

    public MultiTypeAdapter(j_2 delegateRegistry) {
        this.delegateRegistry = delegateRegistry;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i3) {
        j_2 delegateRegistry = this.delegateRegistry;
        // Slots 0 through s inclusive are tried in order, so an earlier delegate wins when two
        // accept the same item; the returned type is q at the matching slot.
        int i5 = delegateRegistry.s;
        if (i5 >= 0) {
            int i6 = 0;
            while (true) {
                ItemDelegate itemDelegate = (ItemDelegate) delegateRegistry.r[i6];
                Object obj = this.items.get(i3);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                if (itemDelegate.isForViewType((ListItem) obj)) {
                    return delegateRegistry.q[i6];
                }
                if (i6 == i5) {
                    break;
                }
                i6++;
            }
        }
        // Reached when s is below 0 or no delegate accepts the item; the message includes the
        // position.
        throw new NullPointerException(HashCombiner.concat(i3, "can not find viewType for position "));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i3) {
        // Recomputes the view type from the item, so the delegate that claimed the item also binds
        // it.
        Object delegate = this.delegateRegistry.c(getItemViewType(i3));
        Intrinsics.checkNotNull(delegate);
        ItemDelegate itemDelegate = (ItemDelegate) delegate;
        Object obj = this.items.get(i3);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        itemDelegate.bindViewHolder(viewHolder, (ListItem) obj);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i3) {
        Object delegate = this.delegateRegistry.c(i3);
        Intrinsics.checkNotNull(delegate);
        return ((ItemDelegate) delegate).createViewHolder(viewGroup);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Uses the type stored on the holder, since the holder may no longer match any current
        // position.
        Object delegate = this.delegateRegistry.c(viewHolder.getItemViewType());
        Intrinsics.checkNotNull(delegate);
        ((ItemDelegate) delegate).recycleViewHolder(viewHolder);
    }

    public final void addItem(ListItem listItem) {
        Intrinsics.checkNotNullParameter(listItem, "data");
        this.items.add(listItem);
        // Example: with 3 items, appending makes the size 4, so position 3 with count 1 is
        // announced and existing rows are not rebound.
        int size = this.items.size();
        // The appended item sits at the last position
        notifyItemRangeInserted(size - 1, 1);
    }
}
