package adapters;

import android.view.ViewGroup;

import app.selratra.ru.selratra.R;
import b2.l1_2;
import app.ui.list.ListItemHolder;
import ed.ViewUtils;

public final class PaymentsAdapter extends ModelAdapter {

    @Override
    public final l1_2 i(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same layout.
        return new ListItemHolder(ViewUtils.inflate(parent, R.layout.item_list_payment));
    }
}
