/*
 * Recycler row holder for a single radio option that keeps its owning OptionRadioAdapter and the
 * OptionRadioView found in the row.
 */
package app.formview;

import android.view.View;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.form_v2.view.OptionRadioView;

import recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class OptionRadioViewHolder extends BaseViewHolder{

    public final OptionRadioAdapter owner;
    public final OptionRadioView radioView;

    public OptionRadioViewHolder(OptionRadioAdapter owner, View view) {
        super(view);
        this.owner = owner;
        // The optionRadioView id is required; if it is missing, the non-null check fails here at
        // construction rather than later.
        View rootView = (View)view.findViewById(R.id.optionRadioView);
        Intrinsics.checkNotNullExpressionValue(rootView, "findViewById(...)");
        this.radioView = (OptionRadioView)rootView;
    }
}
