/*
 * Holds one row's MultiTypeAdapter2 and the OfferView found in its layout under R.id.offerView.
 */
package pass.ui;

import android.view.View;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.OfferView;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class OfferViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter2 adapter;
    public final OfferView offerView;

    public OfferViewHolder(MultiTypeAdapter2 offerAdapter, View view) {
        super(view);
        this.adapter = offerAdapter;
        // The null check makes a layout without that id fail with an exception when the holder is
        // built, not later when the view is used.
        View findViewById = view.findViewById(R.id.offerView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.offerView = (OfferView) findViewById;
    }
}
