/*
 * Creates the row views for a list of appeals: each row is inflated from item_list_appeal and
 * bound through a HistoryViewHolder that keeps a reference to this adapter.
 */
package appeals.list;

import adapters.ModelAdapter;

import android.view.View;
import android.view.ViewGroup;

import app.appeals.AppealsUiAction;

import app.counter.adapters.HistoryViewHolder;

import app.selratra.ru.selratra.R;

import recycler.BaseViewHolder;

import themes.LightTheme;
import themes.Theme;

import views.ViewUtils;

public final class AppealsListAdapter extends ModelAdapter {

    public final AppealsUiAction action;
    public Theme theme = new LightTheme();

    public AppealsListAdapter(AppealsUiAction actionReceivingAction) {
        this.action = actionReceivingAction;
    }

    @Override
    public final BaseViewHolder i(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row gets the same layout and the same holder type.
        View viewB = ViewUtils.inflate(parent, R.layout.item_list_appeal);
        return new HistoryViewHolder(this, viewB);
    }
}
