/*
 * Row view for one service. When created, it looks up the checkbox, title, cost and chevron views,
 * wires the checkbox and the row click to the owning ServiceAdapter, and fixes the title colour
 * and icon tint from the adapter's theme. bind fills the row from a ServiceItemModel each time the
 * row is shown; it reuses the fixed colours but tints the checkbox from the theme current at that
 * moment. Because CheckedChangeListener toggles the model, the box and the model's checked flag
 * must stay in step, so bind sets the box with its listener removed.
 */
package app.services;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.accounts.ClickDispatchListener;
import app.selratra.ru.selratra.R;
import app.ui.helpers.UiExtensionsKt;

import adapters.ModelViewHolder;

import kotlin.jvm.internal.Intrinsics;

import servicemodels.ServiceItemModel;

import themes.Theme;

public final class ServiceViewHolder extends ModelViewHolder {
    public final ServiceAdapter adapter;
    public final CheckBox checkBox;
    public final ImageView chevronView;
    public final TextView costView;
    public final int iconTint;
    public final TextView titleView;
    public final int titleColor;

    public ServiceViewHolder(ServiceAdapter serviceAdapter, View view) {
        super(view);
        this.adapter = serviceAdapter;
        View viewFindViewById = view.findViewById(R.id.checkBox);
        // Each lookup throws at once if the inflated layout lacks the id, instead of failing later
        // during bind.
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.checkBox = (CheckBox) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.titleTextView);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.titleView = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.costTextView);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.costView = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.chevronIV);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.chevronView = (ImageView) viewFindViewById4;
        ((CheckBox) viewFindViewById).setOnCheckedChangeListener(new CheckedChangeListener(serviceAdapter, this));
        // Row taps go through a ClickDispatchListener that holds this adapter and this holder.
        view.setOnClickListener(new ClickDispatchListener(serviceAdapter, 26, this));
        Theme theme = serviceAdapter.colorProvider;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Resolved once per holder, so a theme replaced later does not change these colours on
        // existing rows.
        this.titleColor = theme.getTitleColor(context);
        Theme theme2 = serviceAdapter.colorProvider;
        Context context2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        this.iconTint = theme2.getIconTint(context2);
    }

    @Override
    public final void bind(int position, Object model) {
        ServiceItemModel serviceItemModel = (ServiceItemModel) model;
        Intrinsics.checkNotNullParameter(serviceItemModel, "model");
        this.titleView.setText(serviceItemModel.title);
        TextView textView = this.titleView;
        // The cost text uses the same colour as the title.
        int i = this.titleColor;
        textView.setTextColor(i);
        this.costView.setText(serviceItemModel.cost);
        this.costView.setTextColor(i);
        CheckBox checkBox = this.checkBox;
        // Binding is no change of the choice: with the listener on, a rebind after the choice was
        // made elsewhere (the details' Choose) reloaded the list in the middle of its layout.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(serviceItemModel.checked);
        // A new listener replaces the one set in the constructor on every bind.
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this.adapter, this));
        UiExtensionsKt.tintCheckBox(checkBox, this.adapter.colorProvider);
        String str = serviceItemModel.icon;
        // The chevron is GONE when icon is null or empty and VISIBLE otherwise; for example, a
        // null icon hides it.
        this.chevronView.setVisibility((str == null || str.length() == 0) ? 8 : 0);
        this.chevronView.setColorFilter(this.iconTint);
    }
}
