/*
 * Holds a list row's container, value label and check icon, looked up once when the holder is
 * created so binding can reuse them. The adapter reference is kept beside the views.
 */
package app.ui.list2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.selratra.ru.selratra.R;
import pass.ui.MultiTypeAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class CheckableValueViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final ViewGroup container;
    public final TextView valueText;
    public final ImageView checkIcon;

    public CheckableValueViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.adapter = multiTypeAdapter;
        // Each lookup is checked for null, so a layout missing any of these ids makes construction
        // throw rather than failing later during binding.
        View findViewById = view.findViewById(R.id.containerValueVG);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.container = (ViewGroup) findViewById;
        View findViewById2 = view.findViewById(R.id.valueTV);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.valueText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.checkIV);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.checkIcon = (ImageView) findViewById3;
    }
}
