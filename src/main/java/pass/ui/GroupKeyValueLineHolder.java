/*
 * Row holder for grouped key-value lines: it keeps the owning adapter, whose onClick the bind step
 * reads, and finds the group view once at construction. If the layout lacks that view, the
 * not-null check throws.
 */
package pass.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.GroupKeyValueLineListView;

import kotlin.jvm.internal.Intrinsics;

public final class GroupKeyValueLineHolder extends RecyclerView.ViewHolder {
    public final GroupAdapter adapter;
    public final GroupKeyValueLineListView lineListView;

    public GroupKeyValueLineHolder(GroupAdapter groupAdapter, View view) {
        super(view);
        this.adapter = groupAdapter;
        View findViewById = view.findViewById(R.id.groupKeyValueLineListView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.lineListView = (GroupKeyValueLineListView) findViewById;
    }
}
