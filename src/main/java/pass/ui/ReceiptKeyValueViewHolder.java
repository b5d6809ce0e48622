/*
 * Recycler view holder that keeps a reference to the adapter that built it and caches the receipt
 * key-value view at construction. Binding code then reads the fields instead of looking the view
 * up again.
 */
package pass.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.ReceiptKeyValueView;

public final class ReceiptKeyValueViewHolder extends RecyclerView.ViewHolder {
    @androidx.annotation.NonNull
    public final ReceiptKeyValueView receiptKeyValueView;
	@androidx.annotation.NonNull
    public final pass.ui.MultiTypeAdapter2 owner;
	
    public ReceiptKeyValueViewHolder(@androidx.annotation.NonNull final pass.ui.MultiTypeAdapter2 adapter, @androidx.annotation.NonNull final android.view.View itemView) {
        super(itemView);
        owner = adapter;
        final android.view.View findViewById = itemView.findViewById(R.id.receiptKeyValueView);
        this.receiptKeyValueView = (ReceiptKeyValueView)findViewById;
    }
}
