/*
 * Adapter for single payment rows. Each holder is a ListItemHolder built from the payment item
 * layout, with no reference back to this adapter.
 */
package adapters;

import android.view.ViewGroup;

import app.selratra.ru.selratra.R;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.list.ListItemHolder;
import views.ViewUtils;

public final class PaymentsAdapter extends ModelAdapter {

    @Override
    public final RecyclerView.ViewHolder i(ViewGroup parent, int viewType) {
        return new ListItemHolder(ViewUtils.inflate(parent, R.layout.item_list_payment));
    }
}
