/*
 * View holder that looks up a receipt details card and a divider in its item view once, at
 * construction, and keeps them in public fields.
 */
package pass.ui;

import android.view.View;

import recycler.BaseViewHolder;
import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.ReceiptDetailsCardView;

public final class ReceiptDetailsViewHolder extends BaseViewHolder {
    public final ReceiptDetailsCardView cardView;
    public final View dividerView;

    public ReceiptDetailsViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.receiptDetailsCardView);
        // The cast throws ClassCastException if the view with this id is not a
        // ReceiptDetailsCardView; an id that is not found leaves the field null.
        this.cardView = (ReceiptDetailsCardView) findViewById;
        View findViewById2 = view.findViewById(R.id.dividerView);
        this.dividerView = findViewById2;
    }
}
