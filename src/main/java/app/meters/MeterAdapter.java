package app.meters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ModelAdapter;

import app.selratra.ru.selratra.R;

import callbacks.MeterCallbacks;

import themes.LightTheme;
import themes.Theme;

import views.ViewUtils;

/**
 * Adapter for meter cards. Holders read theme on every bind, so a new theme shows only after items
 * are rebound. It starts as LightTheme.
 */
public final class MeterAdapter extends ModelAdapter {
    public final MeterCallbacks meterSource;
    public final MeterCallbacks valueSink;
    public Theme theme;

    public MeterAdapter(MeterCallbacks meterCallbacks, MeterCallbacks meterCallbacks2) {
        this.meterSource = meterCallbacks;
        this.valueSink = meterCallbacks2;
        this.theme = new LightTheme();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every card holder builds its own MeterValueAdapter for its values.
        return new MeterViewHolder(this, ViewUtils.inflate(viewGroup, R.layout.item_list_meter));
    }
}
