/*
 * Adapter for the value rows nested in one meter card. Its theme is assigned by the owning
 * MeterViewHolder, and each row it creates is a MeterValueViewHolder built from one of two
 * layouts.
 */
package app.meters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ModelAdapter;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.app.BaseApp;

import appcontext.AppContext;

import themes.Theme;

import views.ViewUtils;

public final class MeterValueAdapter extends ModelAdapter {
    public Theme theme;

    @Override
    public final RecyclerView.ViewHolder i(ViewGroup viewGroup, int i) {
        int i2 = R.layout.item_list_meter_value;
        // Use the larger layout when the system font scale is increased
        try {
            BaseApp baseApp = BaseApp.instance;
            // For example, a font scale of 1.3 picks the large layout, while 1.0 keeps the normal
            // one. Any exception while reading the configuration also leaves the normal layout.
            if (AppContext.get().getResources().getConfiguration().fontScale > 1.0f) {
                i2 = R.layout.item_list_meter_value_large_font_scale;
            }
        } catch (Exception unused) {
        }
        View view = ViewUtils.inflate(viewGroup, i2);
        return new MeterValueViewHolder(this, view);
    }
}
