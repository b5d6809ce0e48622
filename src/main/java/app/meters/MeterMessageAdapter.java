/*
 * Creates message-mode holders: each view inflated from item_list_meter_message is wrapped with
 * this adapter, whose theme field the holder reads at bind time.
 */
package app.meters;

import android.view.ViewGroup;

import app.selratra.ru.selratra.R;

import adapters.ModelViewHolder;

import views.ViewUtils;

import themes.Theme;

import adapters.ModelAdapter;

public final class MeterMessageAdapter extends ModelAdapter {

    public Theme theme;

    @Override
    public final ModelViewHolder i(ViewGroup viewGroup, int viewType) {
        return new MeterHistoryViewHolder(this, ViewUtils.inflate(viewGroup,
                R.layout.item_list_meter_message));
    }
}
