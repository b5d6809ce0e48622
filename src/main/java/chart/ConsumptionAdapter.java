/*
 * Creates consumption card holders for a list, giving each holder this adapter's theme and one
 * shared decimal formatter.
 */
package chart;

import android.view.View;
import android.view.ViewGroup;

import app.selratra.ru.selratra.R;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;

import adapters.ModelAdapter;

import themes.LightTheme;
import themes.Theme;

import views.ViewUtils;

public final class ConsumptionAdapter extends ModelAdapter {
    /**
     * Holders read this theme on every bind, so replacing it takes effect the next time each card
     * is bound.
     */
    public Theme theme = new LightTheme();

    @Override
    public RecyclerView.ViewHolder i(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.item_consumption);
        return new ConsumptionViewHolder(this, view, this.decimalFormat);
    }

    public final DecimalFormat decimalFormat = new DecimalFormat("###.#####");
}
