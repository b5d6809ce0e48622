/*
 * Handles one kind of ListItem for MultiTypeAdapter: isForViewType claims items, and the other
 * methods create, bind and recycle view holders for that kind.
 */
package app.list.paging;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemDelegate {
    void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem);

    RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup);

    boolean isForViewType(ListItem listItem);

    void recycleViewHolder(RecyclerView.ViewHolder viewHolder);
}
