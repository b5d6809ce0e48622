package app.services;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import servicemodels.ServiceItemModel;

/**
 * Listener that a ServiceViewHolder puts on its checkbox. On each change it finds the row's model
 * by the holder's current adapter position, toggles the model's checked flag and reports the model
 * and the new state to the adapter's listener.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ServiceAdapter adapter;
    public final ServiceViewHolder holder;

    public CheckedChangeListener(ServiceAdapter serviceAdapter, ServiceViewHolder serviceViewHolder) {
        this.adapter = serviceAdapter;
        this.holder = serviceViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
        ServiceAdapter serviceAdapter = this.adapter;
        ServiceItemModel serviceItemModel = (ServiceItemModel) serviceAdapter.items.get(this.holder.getAdapterPosition());
        // Toggles the flag instead of copying z, so it relies on the model matching the box before
        // the change. ServiceViewHolder.bind keeps them matched by setting the box while this
        // listener is detached.
        serviceItemModel.checked = !serviceItemModel.checked;
        Function2 listener = serviceAdapter.listener;
        // When the adapter has no listener, no callback is made, but the model has already been
        // toggled.
        if (listener != null) {
            listener.invoke(serviceItemModel, z);
        }
    }
}
