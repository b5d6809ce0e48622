/*
 * Shows one receipt detail line, with title and sum in the primary text color and cost and count
 * in the secondary one. Both colors are read from the adapter's theme once, in the constructor, so
 * a theme assigned later only affects holders created after it. On each bind, the separator is
 * hidden only for the last row of the adapter's current list.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.selratra.ru.selratra.R;
import views.ViewUtils;
import themes.Theme;
import quadator.model.ItemViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PaidReceiptDetailsViewHolder extends ModelViewHolder {

    public final View separatorView;

    public final TextView titleView;

    public final TextView sumView;

    public final TextView costView;

    public final TextView countView;

    public final int titleColor;

    public final int costColor;


    public final PaidReceiptDetailsAdapter adapter;

    @Override
    public final void bind(int position, Object model) {
        ItemViewModel itemViewModel = (ItemViewModel) model;
        // The cast runs first, so a model of another type fails with ClassCastException before
        // this check, and a null model fails here.
        Intrinsics.checkNotNullParameter(itemViewModel, "model");

        // no separator after the last row
        ViewUtils.setVisible(separatorView, position != adapter.items.size() - 1);

        titleView.setText(itemViewModel.title);
        titleView.setTextColor(titleColor);

        sumView.setText(itemViewModel.sum);
        sumView.setTextColor(titleColor);

        costView.setText(itemViewModel.cost);
        costView.setTextColor(costColor);

        countView.setText(itemViewModel.count);
        countView.setTextColor(costColor);
    }

    public PaidReceiptDetailsViewHolder(PaidReceiptDetailsAdapter paidReceiptDetailsAdapter,
                                        View view) {
        super(view);

        this.adapter = paidReceiptDetailsAdapter;

        // Each lookup is null-checked, so a layout missing one of these ids fails when the holder
        // is built rather than when it is bound.
        View separator = view.findViewById(R.id.details_paid_receipt_separator);
        Intrinsics.checkNotNullExpressionValue(separator, "findViewById(...)");

        this.separatorView = separator;

        View title = view.findViewById(R.id.details_paid_receipt_title);
        Intrinsics.checkNotNullExpressionValue(title, "findViewById(...)");

        this.titleView = (TextView) title;

        View sum = view.findViewById(R.id.details_paid_receipt_sum);
        Intrinsics.checkNotNullExpressionValue(sum, "findViewById(...)");

        this.sumView = (TextView) sum;

        View cost = view.findViewById(R.id.details_paid_receipt_cost);
        Intrinsics.checkNotNullExpressionValue(cost, "findViewById(...)");

        this.costView = (TextView) cost;

        View count = view.findViewById(R.id.details_paid_receipt_count);
        Intrinsics.checkNotNullExpressionValue(count, "findViewById(...)");

        this.countView = (TextView) count;
        // This read needs the adapter's themeProvider to be assigned before any holder is created.
        Theme themeProvider = paidReceiptDetailsAdapter.themeProvider;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        this.titleColor = themeProvider.getPrimaryTextColor(context);
        Theme themeProvider2 = paidReceiptDetailsAdapter.themeProvider;
        Context context2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");

        this.costColor = themeProvider2.getSecondaryTextColor(context2);
    }
}
