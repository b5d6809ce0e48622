/*
 * Row holder for a key/value line view. It stores the adapter as presenter and builds its own map
 * from value type to an integer mask for phone, email and site.
 */
package app.ui.list2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.accounts.MultiTypeAdapter;
import app.selratra.ru.selratra.R;

import ru.selratra.sdk.uikit.view.KeyValueLineView;
import kotlin.collections.MapsKt;

public final class KeyValueLineViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter presenter;
    public final KeyValueLineView keyValueView;
    public final Object contactItems;

    public KeyValueLineViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.presenter = multiTypeAdapter;
        // Stored without a null check, unlike the checked lookups in the other holders.
        this.keyValueView = (KeyValueLineView) view.findViewById(R.id.keyValueView);
        // link mask per value type
        this.contactItems = MapsKt.mapOf(new kotlin.Pair(ValueType.PHONE, Integer.valueOf(4)), new kotlin.Pair(ValueType.EMAIL, Integer.valueOf(2)), new kotlin.Pair(ValueType.SITE, Integer.valueOf(1)));
    }
}
