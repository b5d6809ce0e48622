/*
 * Row holder for real estate items: it keeps the owning MultiTypeAdapter2 and finds the item view
 * once at construction. If the layout lacks that view, the not-null check throws.
 */
package pass.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.RealEstateItemView;

import kotlin.jvm.internal.Intrinsics;

public final class RealEstateItemHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter2 adapter;
    public final RealEstateItemView realEstateItemView;

    public RealEstateItemHolder(MultiTypeAdapter2 multiTypeAdapter2, View view) {
        super(view);
        this.adapter = multiTypeAdapter2;
        View findViewById = view.findViewById(R.id.realEstateItemView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.realEstateItemView = (RealEstateItemView) findViewById;
    }
}
