/*
 * Row holder for a key/value column view. Each holder builds its own fixed map from contact type
 * to an integer mask for the three linkable types.
 */
package app.ui.list2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.selratra.ru.selratra.R;
import pass.ui.MeterHistoryAdapter;

import ru.selratra.sdk.uikit.view.KeyValueColumnView;
import kotlin.collections.MapsKt;

public final class ContactsViewHolder extends RecyclerView.ViewHolder {
    public final KeyValueColumnView keyValueView;
    public final Object contactItems;

    public ContactsViewHolder(MeterHistoryAdapter adapter, View view) {
        super(view);
        // The lookup is stored without a null check, so a missing view only shows up when the
        // field is used.
        KeyValueColumnView keyValueColumnView = (KeyValueColumnView) view.findViewById(R.id.keyValueView);
        this.keyValueView = keyValueColumnView;
        // link mask per contact type
        this.contactItems = MapsKt.mapOf(new kotlin.Pair(ContactType.PHONE, Integer.valueOf(4)), new kotlin.Pair(ContactType.EMAIL, Integer.valueOf(2)), new kotlin.Pair(ContactType.SITE, Integer.valueOf(1)));
    }
}
