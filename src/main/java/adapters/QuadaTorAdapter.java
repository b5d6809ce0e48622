/*
 * Adapter for paid receipt rows that builds a PaidReceiptViewHolder from the paid receipt layout
 * for each row. It starts with a LightTheme, so holders can read themeProvider even when no other
 * theme has been assigned.
 */
package adapters;

import android.view.ViewGroup;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.fcm.LambdaDispatcher;
import androidx.recyclerview.widget.RecyclerView;
import views.ViewUtils;
import themes.LightTheme;
import themes.Theme;

public final class QuadaTorAdapter extends ModelAdapter {

    public final LambdaDispatcher source;

    public Theme themeProvider;

    @Override
    public final RecyclerView.ViewHolder i(ViewGroup parent, int viewType) {
        return new PaidReceiptViewHolder(this,
            ViewUtils.inflate(parent, R.layout.item_list_paid_receipt));
    }

    public QuadaTorAdapter(LambdaDispatcher source) {
        this.source = source;
        this.themeProvider = new LightTheme();
    }
}
