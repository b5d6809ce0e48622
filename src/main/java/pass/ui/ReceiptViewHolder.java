/*
 * Recycler view holder that keeps the adapter given as listener and the receipt card found in the
 * item view by id.
 */
package pass.ui;

import android.view.View;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.ReceiptCardView;
import recycler.BaseViewHolder;

public final class ReceiptViewHolder extends BaseViewHolder {
    public final MultiTypeAdapter listener;
    public final ReceiptCardView receiptCardView;

    public ReceiptViewHolder(MultiTypeAdapter actionHandler, View view) {
        super(view);
        this.listener = actionHandler;
        // findViewById gives null when the id is absent, and the cast lets that null through into
        // the field.
        this.receiptCardView = (ReceiptCardView) view.findViewById(R.id.receiptCardView);
    }
}
