/*
 * Recycler view holder that remembers the adapter that created it and caches the pass item view
 * found inside its item view. Binding code can then reach both without further lookups.
 */
package pass.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.PassItemView;

public final class PassItemViewHolder extends RecyclerView.ViewHolder {
    @androidx.annotation.NonNull
    public final pass.ui.MultiTypeAdapter2 owner;
    @androidx.annotation.NonNull
    public final PassItemView passItemView;
	
    public PassItemViewHolder(@androidx.annotation.NonNull final pass.ui.MultiTypeAdapter2 owner, @androidx.annotation.NonNull final android.view.View itemView) {
        super(itemView);
        this.owner = owner;
        this.passItemView = (PassItemView)itemView.findViewById(R.id.passItemView);
    }
}
