/*
 * Base holder for rows whose data arrives through bind, as the row position plus a model object.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ModelViewHolder extends recycler.BaseViewHolder {

    public abstract void bind(int position, Object model);

    public ModelViewHolder(View view) {
        super(view);
    }
}
