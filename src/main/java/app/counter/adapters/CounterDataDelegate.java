/*
 * ModelAdapter whose holder factory ignores the view type and always inflates item_counter_data
 * into a HistoryViewHolder that receives this adapter.
 */
package app.counter.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ModelAdapter;

import app.selratra.ru.selratra.R;

import themes.Theme;

import views.ViewUtils;

public final class CounterDataDelegate extends ModelAdapter {
    public Theme dataSource;

    @Override
    public final RecyclerView.ViewHolder i(ViewGroup viewGroup, int i3) {
        return new HistoryViewHolder(this, ViewUtils.inflate(viewGroup, R.layout.item_counter_data));
    }
}
