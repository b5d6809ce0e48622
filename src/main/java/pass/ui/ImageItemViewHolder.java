/*
 * Keeps one image list item's views so an adapter can bind them without searching the layout
 * again. Each view field is looked up by id once in the constructor and never reassigned.
 */
package pass.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.selratra.ru.selratra.R;

public final class ImageItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter passed in at construction; this holder only stores it.
     */
    public final MultiTypeAdapter handler;
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView labelView;
    public final CardView cardView;
    public final ViewGroup imageContainer;
    public final ViewGroup selectingContainer;

    public ImageItemViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);

        this.handler = multiTypeAdapter;
        // The first lookup uses the constructor's view and the rest use itemView, which is the
        // same view once super(view) has stored it. An id missing from the layout leaves its field
        // null.
        this.imageView = (ImageView) view.findViewById(R.id.imageIV);
        this.nameView = (TextView)itemView.findViewById(R.id.nameTV);
        this.labelView = (TextView)itemView.findViewById(R.id.labelTV);
        this.cardView = (CardView)itemView.findViewById(R.id.cardImageCV);
        this.imageContainer = (ViewGroup)itemView.findViewById(R.id.containerImageIV);
        this.selectingContainer = (ViewGroup)itemView.findViewById(R.id.containerImageSelectingVG);
    }


}
