/*
 * Shows one paid receipt row for a QuadaTorAdapter: a title formatted from the receipt number and
 * date, the receipt's theme text, a status label and a themed background. Colors are read from the
 * adapter's themeProvider on every bind, so replacing the theme and rebinding recolors existing
 * rows. A click on the whole row goes to a DispatchClickListener built with the adapter, the code
 * 13 and this holder.
 */
package adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.selratra.ru.selratra.R;
import views.ViewUtils;
import themes.Theme;
import app.status.StatusViewModel;
import app.ui.list2.DispatchClickListener;
import receipt.PaidReceipt;
import kotlin.jvm.internal.Intrinsics;

public final class PaidReceiptViewHolder extends ModelViewHolder {

    public final ViewGroup containerView;

    public final TextView titleView;

    public final TextView themeView;

    public final TextView statusView;

    private final ColorStateList defaultStatusColors;

    @Override
    public final void bind(int position, Object model) {
        PaidReceipt paidReceipt = (PaidReceipt) model;
        Intrinsics.checkNotNullParameter(paidReceipt, "model");

        // The format string gets the number and the date as its two arguments, in that order.
        String string = itemView.getContext().getString(R.string.paid_receipts_title_formatted,
            paidReceipt.number, paidReceipt.date);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

        titleView.setText(string);

        Theme themeProvider = adapter.themeProvider;
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        titleView.setTextColor(themeProvider.getPrimaryTextColor(context));

        themeView.setText(paidReceipt.theme);
        Theme themeProvider2 = adapter.themeProvider;
        Context context2 = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");

        themeView.setTextColor(themeProvider2.getPrimaryTextColor(context2));

        StatusViewModel statusViewModel = paidReceipt.status;
        ViewUtils.setText(statusView, statusViewModel.title);

        // The status color is a nullable Number, and intValue turns it into the int color that
        // setTextColor takes.
        Number number = statusViewModel.color;
        // With no status color the text goes back to the layout's original color.
        if (number != null) {
            statusView.setTextColor(number.intValue());
        } else {
            statusView.setTextColor(defaultStatusColors);
        }

        // the int tells the shared listener which click this is
        itemView.setOnClickListener(new DispatchClickListener(this.adapter, 13, this));

        // The background is set again on every bind so that a reused row shows the current theme's
        // color.
        Theme themeProvider3 = adapter.themeProvider;
        Context context3 = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");

        containerView.setBackgroundColor(themeProvider3.getBackgroundColor(context3));
    }

    public final QuadaTorAdapter adapter;

    public PaidReceiptViewHolder(QuadaTorAdapter quadaTorAdapter, View view) {
        super(view);

        this.adapter = quadaTorAdapter;

        // The lookups are null-checked, so a layout missing any of these ids fails while the
        // holder is being built.
        View root = view.findViewById(R.id.containerQuadaTorVG);
        Intrinsics.checkNotNullExpressionValue(root, "findViewById(...)");

        this.containerView = (ViewGroup) root;

        View title = view.findViewById(R.id.paid_receipt_title);
        Intrinsics.checkNotNullExpressionValue(title, "findViewById(...)");

        this.titleView = (TextView) title;

        View theme = view.findViewById(R.id.paid_receipt_theme);
        Intrinsics.checkNotNullExpressionValue(theme, "findViewById(...)");

        this.themeView = (TextView) theme;

        View status = view.findViewById(R.id.paid_receipt_status);
        Intrinsics.checkNotNullExpressionValue(status, "findViewById(...)");

        this.statusView = (TextView) status;
        // This value is taken in the constructor, before any bind has set a status color, so it
        // holds the layout's own color list. Reading it later would pick up the color left by the
        // previous row's status.
        this.defaultStatusColors = this.statusView.getTextColors();
    }
}
