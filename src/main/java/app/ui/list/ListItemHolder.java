/*
 * One view holder class serves three row layouts, each chosen by a constructor and recorded in
 * viewType: 0 for account rows built with an AccountListAdapter, 1 for year rows built with a
 * SelectionAdapter, and 2 for payment rows built from a view alone. Each constructor looks up its
 * layout's views and stores them in the same four general fields, and bind switches on viewType to
 * cast them back and fill them from the model. Account and year rows attach a
 * ClickDispatchListener that holds the owning adapter and this holder, while payment rows get no
 * click listener here.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import account.model.PersonalAccountPresentationModel;

import app.accounts.ClickDispatchListener;

import app.selratra.ru.selratra.R;

import app.selratra.util.AppUtils;

import app.ui.helpers.UiExtensionsKt;

import views.ViewUtils;

import app.ui.selection.SelectionAdapter;

import themes.DarkTheme;
import themes.Theme;

import kk.n_2;
import kk.u_2;

import payment.PaymentItemModel;

import kotlin.jvm.internal.Intrinsics;

import adapters.ModelViewHolder;

public final class ListItemHolder extends ModelViewHolder {


    /**
     * For year rows (type 1) this is the SelectionAdapter. For account (0) and payment (2)
     * rows it is the address or sum TextView.
     */
    public final Object owner;
    /**
     * Bottom separator on year rows, selection image on account rows, payment icon on payment
     * rows.
     */
    public final View iconView;
    /**
     * Selected-state view on year rows, progress bar on account rows, destination text on payment
     * rows.
     */
    public final View secondaryView;
    /**
     * Year number, account name or payment purpose, depending on viewType.
     */
    public final TextView primaryText;
    /**
     * Set once by the constructor and read by bind; any value other than 0 or 1 takes the payment
     * branch.
     */
    public final int viewType;


    public ListItemHolder(SelectionAdapter owner, View view)
    {
        super(view);
        viewType = 1;
        this.owner = owner;

        View findViewById4 = view.findViewById(R.id.item_list_year_bottom_separate);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        iconView = findViewById4;

        View findViewById5 = view.findViewById(R.id.item_list_year_state);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        secondaryView = findViewById5;

        View findViewById6 = view.findViewById(R.id.item_list_year_number);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        primaryText = (TextView) findViewById6;

        // The click listener gets the owning SelectionAdapter, 24 and this holder.
        view.setOnClickListener(new ClickDispatchListener(owner,24,this));
    }

    /**
     * Payment rows keep the sum TextView in owner and set no click listener.
     */
    public ListItemHolder( View view)
    {
        super(view);
        viewType = 2;

        View findViewById = view.findViewById(R.id.item_list_payment_purpose);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        primaryText = (TextView) findViewById;

        View findViewById2 = view.findViewById(R.id.item_list_payment_sum);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        owner = (TextView) findViewById2;

        View findViewById3 = view.findViewById(R.id.item_list_payment_destination);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        secondaryView = (TextView) findViewById3;

        View findViewById4 = view.findViewById(R.id.item_list_payment_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        iconView = (ImageView) findViewById4;
    }

    @Override
    public void bind(int i, Object obj)
    {
        // viewType decides how obj and the fields are cast, so bind has to get the model type that
        // matches the constructor used, or a ClassCastException follows.
        switch (viewType) {
            case 0: {
                PersonalAccountPresentationModel model = (PersonalAccountPresentationModel) obj;
                Intrinsics.checkNotNullParameter(model, "model");
                // The selection mark and progress bar are shown or hidden with animation from the
                // model's selected and loadingMenu flags.
                ViewUtils.setVisibleAnimated((ImageView) iconView, model.selected);
                ViewUtils.setVisibleAnimated((ProgressBar) secondaryView, model.loadingMenu);
                primaryText.setText(model.accountName);
                ((TextView) owner).setText(model.address);
                return;
            }

            case 1: {
                String year = (String) obj;
                Intrinsics.checkNotNullParameter(year, "model");
                SelectionAdapter selectableListAdapter = (SelectionAdapter) owner;
                // The separator is hidden only on the last row: with 5 years, rows 0 to 3 show it
                // and row 4 does not.
                boolean showSeparator = i != selectableListAdapter.items.size() - 1;
                ViewUtils.setVisible(iconView, showSeparator);
                // The state view shows only on the row equal to selected. A null
                // selected marks no row.
                ViewUtils.setVisible(secondaryView, year.equals(selectableListAdapter.selected));
                primaryText.setText(year);
                return;
            }
            default: {

                PaymentItemModel model = (PaymentItemModel) obj;
                TextView textView = (TextView) secondaryView;
                TextView textView2 = (TextView) owner;
                Intrinsics.checkNotNullParameter(model, "model");
                Theme theme = model.theme;
                View view = itemView;
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Both colors come from the model's own theme resolved against this row's context,
                // so each payment row can be colored by its own theme.
                int primaryTextColor = theme.getPrimaryTextColor(context);
                Theme theme2 = model.theme;
                Context context2 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                int secondaryTextColor = theme2.getSecondaryTextColor(context2);
                primaryText.setText(model.purpose);
                primaryText.setTextColor(primaryTextColor);
                String paymentSumString = AppUtils.formatRubles(model.amount);
                if (n_2.g0(paymentSumString, ",00", false)) {
                    paymentSumString = u_2.a0(paymentSumString, ",00", "");
                }
                textView2.setText(paymentSumString);
                textView2.setTextColor(primaryTextColor);
                ViewUtils.setTextOrHide(textView, model.destination);
                textView.setTextColor(secondaryTextColor);
                ImageView imageView = (ImageView) iconView;
                String icon = model.icon;
                // The icon is set GONE first, so a recycled row never keeps the previous payment's
                // icon when this payment has none.
                imageView.setVisibility(View.GONE);
                if (icon != null) {
                    // Only a non-null icon makes the view visible again, and the drawable is then
                    // chosen by icon type and theme.
                    UiExtensionsKt.setVisibilityGoneAnimatedDefault(imageView, true, false, 4);
                    Theme iconTheme = model.theme;
                    int iconRes;
                    // Any icon type other than "gku" falls back to the paid services image
                    if (icon.equals("gku")) {
                        iconRes = R.drawable.ic_payment_history_receipts_42;
                    } else {
                        icon.equals("paid_services");
                        iconRes = R.drawable.ic_payment_history_paid_services_42;
                    }
                    // A DarkTheme replaces the light choice: "gku" uses the receipts 24 dark image
                    // and every other type uses the paid services 42 dark image.
                    if (iconTheme instanceof DarkTheme) {
                        if (icon.equals("gku")) {
                            iconRes = R.drawable.ic_payment_history_receipts_24_dark;
                        } else {
                            icon.equals("paid_services");
                            iconRes = R.drawable.ic_payment_history_paid_services_42_dark;
                        }
                    }
                    imageView.setImageResource(iconRes);
                }
                return;
            }
        }
    }


    /**
     * Account rows bind the selected image, progress bar, account number view and address view,
     * and store the address view in owner.
     */
    public ListItemHolder(AccountListAdapter owner, View view2)
    {
        super(view2);
        viewType = 0;

        View findViewById = view2.findViewById(R.id.selectedImageView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        iconView = (ImageView) findViewById;

        View findViewById2 = view2.findViewById(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        secondaryView = (ProgressBar) findViewById2;

        View findViewById3 = view2.findViewById(R.id.accountNumberTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        primaryText = (TextView) findViewById3;

        View findViewById4 = view2.findViewById(R.id.accountAddressTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.owner = (TextView) findViewById4;

        // The click listener gets the AccountListAdapter, 2 and this holder, in the same way the
        // year constructor passes 24.
        view2.setOnClickListener(new ClickDispatchListener(owner, 2, this));
    }
}
