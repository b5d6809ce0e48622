/*
 * Builds each receipt detail holder from the details item layout and passes itself in, so holders
 * can read themeProvider, which must be set before the first holder is made.
 */
package adapters;

import android.view.ViewGroup;

import app.selratra.ru.selratra.R;
import androidx.recyclerview.widget.RecyclerView;
import views.ViewUtils;
import themes.Theme;

public final class PaidReceiptDetailsAdapter extends ModelAdapter {

    public Theme themeProvider;

    @Override
    public final RecyclerView.ViewHolder i(ViewGroup parent, int viewType) {
        return new PaidReceiptDetailsViewHolder(this,
            ViewUtils.inflate(parent, R.layout.item_list_details_paid_receipts));
    }
}
