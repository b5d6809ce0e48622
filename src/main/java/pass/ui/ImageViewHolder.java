/*
 * Caches the child views of one image tile row so binding code does not look them up again for
 * each bind. It also keeps the adapter it was created with.
 */
package pass.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.selratra.ru.selratra.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final CardView cardView;
    public final ViewGroup containerView;
    public final ImageView imageView;
    public final TextView labelView;
    public final TextView nameView;

    /**
     * Each view is looked up by id once and cast to its expected type. A layout whose views have
     * other types fails here with ClassCastException when the holder is created.
     */
    public ImageViewHolder(MultiTypeAdapter actionHandler, View view) {
        super(view);
        this.adapter = actionHandler;
        this.imageView = (ImageView) view.findViewById(R.id.imageIV);
        this.nameView = (TextView) view.findViewById(R.id.nameTV);
        this.labelView = (TextView) view.findViewById(R.id.labelTV);
        this.containerView = (ViewGroup) view.findViewById(R.id.containerImageIV);
        this.cardView = (CardView) view.findViewById(R.id.cardImageCV);
    }
}
