/*
 * Holds a removable list row's title, description and remove button, resolved once at
 * construction, together with the owning adapter.
 */
package app.ui.list2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.selratra.ru.selratra.R;
import pass.ui.MultiTypeAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class RemovableItemViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final TextView titleView;
    public final TextView descriptionView;
    public final ImageButton removeButton;

    public RemovableItemViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.adapter = multiTypeAdapter;
        // Every lookup is checked for null, so a layout lacking titleTV, descriptionTV or removeIB
        // makes construction throw. The cast also throws if a view has another type.
        View findViewById = view.findViewById(R.id.titleTV);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.descriptionTV);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.descriptionView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.removeIB);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.removeButton = (ImageButton) findViewById3;
    }
}
