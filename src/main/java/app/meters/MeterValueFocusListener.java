/*
 * Focus listener that a MeterValueViewHolder installs on its value field at each bind. It switches
 * the row's value container between a highlighted and a plain background, and picks the dark
 * drawables when the adapter's theme is DarkTheme.
 */
package app.meters;

import android.view.View;

import app.selratra.ru.selratra.R;

import themes.DarkTheme;

import java.util.Objects;

public final class MeterValueFocusListener implements View.OnFocusChangeListener {
    public final int position;
    public final MeterValueViewHolder holder;

    public MeterValueFocusListener(int i, MeterValueViewHolder meterValueViewHolder) {
        this.position = i;
        this.holder = meterValueViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        MeterValueViewHolder meterValueViewHolder = this.holder;
        MeterValueAdapter meterValueAdapter = meterValueViewHolder.adapter;
        View valueContainer = meterValueViewHolder.valueContainer;
        // Highlight the container only while its own value field is focused
        if (Objects.equals(view.getTag(), this.position) && z) {
            valueContainer.setBackgroundResource(meterValueAdapter.theme instanceof DarkTheme ? R.drawable.background_meter_value_active_primary_dark : R.drawable.background_meter_value_active_primary);
            return;
        }
        valueContainer.setBackgroundResource(meterValueAdapter.theme instanceof DarkTheme ? R.drawable.background_meter_value_active_dark : R.drawable.background_meter_value_active);
    }
}
