/*
 * Adapter for the list of meter cards. It keeps the two callback functions it is given and a theme
 * that starts as LightTheme, and inflates item_list_meter into a MeterViewHolder, which reads this
 * adapter's theme when it is built and again on each bind.
 */
package app.meters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ModelAdapter;

import app.selratra.ru.selratra.R;

import kotlin.jvm.functions.Function0;

import themes.LightTheme;
import themes.Theme;

import views.ViewUtils;

public final class MeterAdapter extends ModelAdapter {
    public final Function0 meterSource;
    public final Function0 valueSink;
    public Theme theme;

    public MeterAdapter(Function0 meterCallbacks, Function0 meterCallbacks2) {
        this.meterSource = meterCallbacks;
        this.valueSink = meterCallbacks2;
        this.theme = new LightTheme();
    }

    @Override
    public final RecyclerView.ViewHolder i(ViewGroup viewGroup, int i) {
        return new MeterViewHolder(this, ViewUtils.inflate(viewGroup, R.layout.item_list_meter));
    }
}
