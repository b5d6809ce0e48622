/*
 * RecyclerView adapter for two list shapes, fixed by kind at construction: kind 0 binds
 * MeterHistoryPeriod items into meter history table rows, and any other kind binds KeyValueItem
 * items into key-value column views. onCreateViewHolder inflates the layout for the kind, and
 * onBindViewHolder casts the holder and the item to the matching types. The list must therefore
 * contain only the type the kind expects.
 */
package pass.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.selratra.ru.selratra.R;
import app.ui.list2.ContactsViewHolder;
import app.ui.list2.KeyValueItem;
import app.ui.list2.MultiplexedCallback;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import ru.selratra.sdk.uikit.view.KeyValueColumnView;

public final class MeterHistoryAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    /**
     * Final, so the layout and item type stay the same for the adapter's whole lifetime.
     */
    public final int kind;

    public MeterHistoryAdapter(ArrayList arrayList, int kind) {
        this.kind = kind;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the whole period to the row holder's view, which does all the
                // binding.
                MeterHistoryRowHolder meterHistoryRowHolder = (MeterHistoryRowHolder) holder;
                MeterHistoryPeriod meterHistoryPeriod = (MeterHistoryPeriod) this.items.get(i);
                Intrinsics.checkNotNullParameter(meterHistoryPeriod, "value");
                meterHistoryRowHolder.meterHistoryRow.bind(meterHistoryPeriod);
                return;
            default:
                ContactsViewHolder contactsViewHolder = (ContactsViewHolder) holder;
                KeyValueItem keyValueItem = (KeyValueItem) this.items.get(i);
                Intrinsics.checkNotNullParameter(keyValueItem, "value");
                // Every row is bound with key, value, chevron flag and themes; the extra step
                // below runs only for item types found among the keys of the holder's contact
                // items.
                contactsViewHolder.keyValueView.bind(keyValueItem.key, keyValueItem.value, keyValueItem.hasChevron, keyValueItem.theme, keyValueItem.valueThemeColor, null);
                if (((Map) contactsViewHolder.contactItems).keySet().contains(keyValueItem.type)) {
                    KeyValueColumnView keyValueColumnView = contactsViewHolder.keyValueView;
                    // A MultiplexedCallback built from the item and the holder is invoked at once
                    // with the column's value view; rows of other types skip this step.
                    new MultiplexedCallback(keyValueItem, 5, contactsViewHolder).invoke(keyValueColumnView.getValue());
                    return;
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                return new MeterHistoryRowHolder(rh.i_2.b(viewGroup, R.layout.item_meter_history_table_row, viewGroup, false, "inflate(...)"));
            default:
                // The contacts holder gets this adapter together with the inflated key-value
                // column layout.
                return new ContactsViewHolder(this, rh.i_2.b(viewGroup, R.layout.item_key_value_column, viewGroup, false, "inflate(...)"));
        }
    }
}
