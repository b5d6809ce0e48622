/*
 * RecyclerView adapter that makes every row a MenuItemViewHolder inflated from
 * item_list_other_tab, and holds the click handler for the menu.
 */
package presentation.menu;

import android.view.ViewGroup;

import app.selratra.ru.selratra.R;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewUtils;

import adapters.ModelAdapter;

public final class MenuAdapter extends ModelAdapter {
    public final MenuItemClickHandler clickHandler;

    public MenuAdapter(MenuItemClickHandler menuItemClickHandler) {
        this.clickHandler = menuItemClickHandler;
    }

    @Override // adapters.ModelAdapter
    public final RecyclerView.ViewHolder i(ViewGroup viewGroup, int viewType) {
        return new MenuItemViewHolder(this, ViewUtils.inflate(viewGroup, R.layout.item_list_other_tab));
    }
}
