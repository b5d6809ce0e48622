/*
 * Holds one payment history group. It inflates its own layout from the parent, finds a date label
 * and a nested list, and gives that list a vertical LinearLayoutManager and a new PaymentsAdapter.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.selratra.ru.selratra.R;
import views.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentHistoryViewHolder extends RecyclerView.ViewHolder {

    public final RecyclerView recyclerView;

    public final TextView dateView;

    public PaymentHistoryViewHolder(ViewGroup parent) {
        super(ViewUtils.inflate(parent, R.layout.item_list_payment_history));

        View innerList = itemView.findViewById(R.id.item_list_payment_history_recycler_view);
        Intrinsics.checkNotNullExpressionValue(innerList, "findViewById(...)");

        this.recyclerView = (RecyclerView) innerList;

        View dateView = itemView.findViewById(R.id.item_list_payment_history_date);
        Intrinsics.checkNotNullExpressionValue(dateView, "findViewById(...)");

        this.dateView = (TextView) dateView;

        // The layout manager and the adapter are set once per holder, so every reuse of this
        // holder keeps the same inner adapter.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext()));
        this.recyclerView.setAdapter(new PaymentsAdapter());
    }
}
