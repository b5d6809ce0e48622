/*
 * RecyclerView adapter for the account list. It inflates item_list_account rows into account-type
 * ListItemHolder instances and replaces its contents through a computed diff. setItems builds the
 * diff from the old and new lists before it changes the shared items list, then sends the result
 * to this adapter so that only the changed rows are updated.
 */
package app.ui.list;

import android.view.ViewGroup;

import app.dispatch.ActionFunction;

import app.selratra.ru.selratra.R;

import androidx.recyclerview.widget.RecyclerView;
import b2.n_2;
import b2.r_2;

import views.ViewUtils;

import pass.ui.DiffCallback;

import kotlin.jvm.internal.Intrinsics;

import adapters.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

public final class AccountListAdapter extends ModelAdapter {
    public final ActionFunction source;

    public AccountListAdapter(ActionFunction source) {
        this.source = source;
    }

    @Override
    public final RecyclerView.ViewHolder i(ViewGroup parent, int i) {
        // The view type argument is ignored, so every row uses the account layout and the account
        // holder constructor.
        return new ListItemHolder(this, ViewUtils.inflate(parent, R.layout.item_list_account));
    }

    @Override
    public final void setItems(List itemsList) {
        Intrinsics.checkNotNullParameter(itemsList, "itemsList");
        DiffCallback diffCallback = new DiffCallback(this.items, itemsList, 13);
        ArrayList arrayList = this.items;
        // The diff runs here, before clear(), while this.items still holds the old rows that the
        // callback was given.
        n_2 diffResult = r_2.c(diffCallback);
        arrayList.clear();
        arrayList.addAll(itemsList);
        // The diff result is applied only after items holds the new list, so the adapter reads the
        // new rows when it is notified.
        diffResult.a(this);
    }
}
