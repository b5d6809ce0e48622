/*
 * List adapter for category rows that keeps two callbacks and a theme, and creates each row from
 * the item_category layout. The theme starts as LightTheme and can be replaced because the field
 * is not final.
 */
package app.services;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.fcm.LambdaDispatcher;

import adapters.ModelAdapter;

import views.ViewUtils;

import servicelist.BlockOpenDetails;

import themes.LightTheme;
import themes.Theme;

public final class CategoryAdapter extends ModelAdapter {
    public final BlockOpenDetails listener;
    public final LambdaDispatcher detailsOpener;
    public Theme colorProvider;

    public CategoryAdapter(BlockOpenDetails blockOpenDetails, LambdaDispatcher lambdaDispatcher) {
        this.listener = blockOpenDetails;
        this.detailsOpener = lambdaDispatcher;
        this.colorProvider = new LightTheme();
    }

    @Override
    public final RecyclerView.ViewHolder i(ViewGroup parent, int viewType) {
        // Every holder gets this adapter and a freshly inflated item_category view; viewType is
        // not used.
        return new MarketplaceViewHolder(this, ViewUtils.inflate(parent, R.layout.item_category));
    }
}
