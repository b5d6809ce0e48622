/*
 * Base list adapter that keeps its rows in one list of its own, returns that list's size as the
 * item count and passes each row's position and model to the bind method of the holder at that
 * position.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;
import b2.m0_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ModelAdapter extends m0_2 {

    public final ArrayList items;

    // item count
    @Override
    public final int a() {
        return items.size();
    }

    // binds the model at the given position
    @Override
    public final void g(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast requires every holder a subclass creates to extend ModelViewHolder.
        ModelViewHolder holder = (ModelViewHolder) viewHolder;

        holder.bind(position, items.get(position));
    }

    public void setItems(List itemsList) {
        Intrinsics.checkNotNullParameter(itemsList, "itemsList");

        items.clear();
        items.addAll(itemsList);

        // refresh the whole list
        d();
    }

    {
        this.items = new ArrayList();
    }
}
