/*
 * Binds one MenuItem to a SettingItemView row: title, icon, badge and theme, with an accent tint
 * chosen by whether the theme is dark. Taps on the row's container go through a ClickDispatcher
 * wrapping a SwitchTask that carries the adapter and this holder.
 */
package presentation.menu;

import app.selratra.parcel.SwitchTask;

import android.view.View;
import android.widget.ImageView;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.data.local.MenuStorage;
import app.selratra.ru.selratra.data.local.models.MenuItem;
import app.selratra.ru.selratra.presentation.ui.view.SettingItemView;

import pass.ui.ClickDispatcher;

import views.ViewUtils;

import themes.DarkTheme;
import themes.Theme;

import kotlin.jvm.internal.Intrinsics;

import adapters.ModelViewHolder;

public final class MenuItemViewHolder extends ModelViewHolder {
    public final MenuAdapter adapter;
    public final SettingItemView settingView;

    public MenuItemViewHolder(MenuAdapter menuAdapter, View view) {
        super(view);
        this.adapter = menuAdapter;
        // The row layout must contain settingsView; a missing view throws here, when the holder is
        // created.
        View viewFindViewById = view.findViewById(R.id.settingsView);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.settingView = (SettingItemView) viewFindViewById;
    }

    @Override // adapters.ModelViewHolder
    public final void bind(int position, Object obj) {
        MenuItem menuItem = (MenuItem) obj;
        Intrinsics.checkNotNullParameter(menuItem, "model");
        String title = menuItem.getTitle();
        // The icon resource comes from MenuStorage rather than straight from the item.
        int iconResIdOrDefault = MenuStorage.Companion.getIconResIdOrDefault(menuItem);
        String badge = menuItem.getBadge();
        Theme theme = menuItem.getTheme();
        Intrinsics.checkNotNullParameter(title, "text");
        Intrinsics.checkNotNullParameter(theme, "theme");
        SettingItemView view = this.settingView;
        ViewUtils.setText(view.getTitleView(), title);
        ImageView imageView = view.getIconView();
        imageView.setImageResource(iconResIdOrDefault);
        // DarkTheme, including any subclass, gets the dark accent colour; every other theme gets
        // the standard one.
        ViewUtils.setTint(imageView, theme instanceof DarkTheme ? R.color.colorDesignSystemAccentDark : R.color.colorDesignSystemAccent);
        view.setBadge(badge);
        // setOnClickListener replaces the container's listener on each bind, so a recycled row
        // holds a single listener.
        view.getContainer().setOnClickListener(new ClickDispatcher(new SwitchTask(this.adapter, 22, this), 1));
        view.applyTheme(theme);
    }
}
