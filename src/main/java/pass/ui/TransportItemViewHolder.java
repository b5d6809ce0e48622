/*
 * Plain recycler view holder for transport rows that only wraps its item view.
 */
package pass.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class TransportItemViewHolder extends RecyclerView.ViewHolder {
	public TransportItemViewHolder(@androidx.annotation.NonNull final android.view.View itemView) {
        super(itemView);
    }
}
