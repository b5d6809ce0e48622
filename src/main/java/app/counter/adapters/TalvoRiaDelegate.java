/*
 * ModelAdapter whose holder factory inflates item_counter_history into a MeterHistoryViewHolder
 * for every view type, since the int argument is unused; the holder receives this adapter.
 */
package app.counter.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ModelAdapter;

import app.selratra.ru.selratra.R;

import app.meters.MeterHistoryViewHolder;

import themes.Theme;

import views.ViewUtils;

public final class TalvoRiaDelegate extends ModelAdapter {
    public Theme dataSource;

    @Override
    public final RecyclerView.ViewHolder i(ViewGroup viewGroup, int i3) {
        return new MeterHistoryViewHolder(this, ViewUtils.inflate(viewGroup, R.layout.item_counter_history));
    }
}
