/*
 * Shows a field's options as a list of selectable cells, each inflated from the range item layout
 * and held by an OptionViewHolder that keeps a back reference to this adapter. Binding sets the
 * two divider views, shows only the label text before "##", attaches a DispatchClickListener
 * carrying the option, and lets the holder choose colors. The holder reads this adapter's options
 * list and theme at bind time, so the theme defaults to LightTheme and a change only shows on
 * cells bound afterwards.
 */
package app.field.range;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.form_v2.Option;
import app.meters.consumption.FormCallbacks;
import app.ui.list2.DispatchClickListener;

import com.google.android.gms.internal.measurement.d5_2;

import java.util.ArrayList;

import recycler.BaseViewHolder;
import androidx.recyclerview.widget.RecyclerView;

import runtime.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

import text.StringUtils;

import themes.LightTheme;
import themes.Theme;

import views.ViewUtils;

public final class OptionRangeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Held by reference, not copied; the holders read it to tell edge positions from middle ones.
     */
    public final ArrayList<Option> options;
    public final FormCallbacks onSelect;
    public final boolean enabled;
    /**
     * Public and mutable so the owner can replace the default light theme before the adapter is
     * attached.
     */
    public Theme theme;

    public OptionRangeAdapter(ArrayList<Option> options, boolean enabled, FormCallbacks onSelect) {
        this.options = options;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.theme = new LightTheme();
    }

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
        Option option = options.get(position);

        TextView textView = optionViewHolder.optionText;
        Intrinsics.checkNotNullParameter(option, "value");

        OptionRangeAdapter adapter = optionViewHolder.adapter;
        View view = optionViewHolder.rightDividerView;
        View view2 = optionViewHolder.leftDividerView;
        boolean isFirst = position == 0;
        boolean isLast = position == d5_2.s(adapter.options);
        boolean isBeforeLast = position == d5_2.s(adapter.options) - 1;
        // 0 and 8 are View.VISIBLE and View.GONE, so middle cells keep only the right divider,
        // while the first, last and next-to-last cells hide both.
        view.setVisibility(0);
        view2.setVisibility(8);

        if (isFirst || isLast) {
            view2.setVisibility(8);
            view.setVisibility(8);

        } else if (isBeforeLast) {
            view2.setVisibility(8);
            view.setVisibility(8);
        }

        // Only the part of the label before "##" is shown on the option.
        String label = option.getLabel().getText();
        if (StringUtils.contains(label, "##", false)) {
            label = StringUtils.substringBefore(label, "##");
        }
        ViewUtils.bindText(textView, label);

        optionViewHolder.bind(option, position);
        // The click is dispatched with this adapter and the bound option object rather than the
        // position.
        textView.setOnClickListener(new DispatchClickListener(adapter, 20, option));
        optionViewHolder.bind(option, position);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is not attached to the parent here, as RecyclerView attaches item views itself.
        View inflate = DialogHelper.inflate(parent, R.layout.item_field_radio_option_range, parent, false, "inflate(...)");
        return new OptionViewHolder(this, inflate);
    }
}
