package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The project's common base for list view holders: a RecyclerView.ViewHolder over one item view. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
