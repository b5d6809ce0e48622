/*
 * Holds one row's GroupAdapter and the ValueView found in its layout under R.id.valueVV.
 */
package pass.ui;

import android.view.View;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.ValueView;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ValueViewHolder extends RecyclerView.ViewHolder {

    public final GroupAdapter adapter;
    public final ValueView valueView;

    public ValueViewHolder(final GroupAdapter adapter, final View view) {
        super(view);

        this.adapter = adapter;

        // Construction fails if the id is missing, through the null check, or if it names a view
        // that is not a ValueView, through the cast.
        final View valueVV = view.findViewById(R.id.valueVV);
        Intrinsics.checkNotNullExpressionValue(valueVV, "findViewById(...)");

        valueView = (ValueView) valueVV;
    }

}
