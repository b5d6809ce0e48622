/*
 * Recycler view holder that looks up the key-value view once at construction. Binding code can
 * then use the field instead of searching the item view again.
 */
package pass.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.ReceiptKeyValueView;

public final class KeyValueViewHolder extends RecyclerView.ViewHolder {
    @androidx.annotation.NonNull
    public final ReceiptKeyValueView receiptKeyValueView;
	
    public KeyValueViewHolder(@androidx.annotation.NonNull final android.view.View itemView) {
        super(itemView);
        final android.view.View findViewById = itemView.findViewById(R.id.receiptKeyValueView);
        this.receiptKeyValueView = (ReceiptKeyValueView)findViewById;
    }
}
