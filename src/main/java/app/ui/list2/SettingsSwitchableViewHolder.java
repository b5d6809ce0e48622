/*
 * RecyclerView holder for a settings row. It keeps the adapter that created it and the row's
 * switchable view, which it looks up once on construction.
 */
package app.ui.list2;

import android.view.View;

import app.selratra.ru.selratra.R;
import pass.ui.MultiTypeAdapter;
import recycler.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import ru.selratra.sdk.uikit.view.SettingsSwitchableView;

public final class SettingsSwitchableViewHolder extends BaseViewHolder {
    public final MultiTypeAdapter listener;
    public final SettingsSwitchableView switchableView;

    public SettingsSwitchableViewHolder(MultiTypeAdapter listener, View view) {
        super(view);
        this.listener = listener;
        View findViewById = view.findViewById(R.id.settingsSwitchableView);
        // Fails fast if the inflated layout lacks the view id, rather than storing a null that
        // would break binding later.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.switchableView = (SettingsSwitchableView) findViewById;
    }
}
