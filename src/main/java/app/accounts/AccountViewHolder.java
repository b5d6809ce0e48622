/*
 * Keeps the adapter that made this account row and its four views, looked up once by id when the
 * holder is built so binding code can use the fields directly.
 */
package app.accounts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.selratra.ru.selratra.R;

import recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AccountViewHolder extends BaseViewHolder {
    public final MultiTypeAdapter adapter;
    public final ViewGroup containerAccount;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView description2Text;

    /**
     * Each lookup is checked for null, so a layout missing any of the four ids fails here with a
     * NullPointerException, not later while binding.
     */
    public AccountViewHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        View findViewById = itemView.findViewById(R.id.containerAccountVG);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.containerAccount = (ViewGroup) findViewById;
        View findViewById2 = itemView.findViewById(R.id.titleTV);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.titleText = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.descriptionTV);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.descriptionText = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.description2TV);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.description2Text = (TextView) findViewById4;
    }
}
