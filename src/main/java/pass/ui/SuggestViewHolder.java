/*
 * Recycler view holder that keeps the adapter given as listener and looks up the suggest view from
 * the item view by id.
 */
package pass.ui;

import android.view.View;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.SuggestView;
import recycler.BaseViewHolder;
import app.accounts.MultiTypeAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestViewHolder extends BaseViewHolder {
    public final MultiTypeAdapter listener;
    public final SuggestView suggestView;

    public SuggestViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.listener = multiTypeAdapter;
        View findViewById = view.findViewById(R.id.suggestView);
        // Fails right away when the layout has no suggestView, instead of storing a null field.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.suggestView = (SuggestView) findViewById;
    }
}
