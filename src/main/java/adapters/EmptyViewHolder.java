/*
 * A view holder that only wraps the given view and binds no data.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View view) {
        super(view);
    }
}
