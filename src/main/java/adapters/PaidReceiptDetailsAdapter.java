package adapters;

import android.view.ViewGroup;

import app.selratra.ru.selratra.R;
import b2.l1_2;
import ed.ViewUtils;
import jm.Theme;

public final class PaidReceiptDetailsAdapter extends ModelAdapter {

    /**
     * Must be assigned before the first holder is created, because holder constructors read it.
     */
    public Theme themeProvider;

    @Override
    public final l1_2 i(ViewGroup parent, int viewType) {
        return new PaidReceiptDetailsViewHolder(this,
            ViewUtils.inflate(parent, R.layout.item_list_details_paid_receipts));
    }
}
