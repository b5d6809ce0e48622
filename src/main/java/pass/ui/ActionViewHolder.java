/*
 * RecyclerView row holder that keeps the adapter it was created with and looks up the row's button
 * once at construction, so binding code can reach both without searching the view tree again.
 */
package pass.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.Button;

import app.selratra.ru.selratra.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final Button actionButton;

    public ActionViewHolder(MultiTypeAdapter actionNotifier, View itemView) {
        super(itemView);
        this.adapter = actionNotifier;
        View findViewById = itemView.findViewById(R.id.actionView);
        // Fails at construction with a null-check error if the inflated layout has no actionView
        // id, instead of storing a null button.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.actionButton = (Button) findViewById;
    }
}
