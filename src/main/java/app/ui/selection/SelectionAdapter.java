package app.ui.selection;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ModelAdapter;

import app.selratra.ru.selratra.R;
import app.ui.list.ListItemHolder;

import kotlin.jvm.functions.Function1;

import views.ViewUtils;

/**
 * Single-choice list (the years of a history): one row per item, the row equal to selected is
 * marked, and a tap on another row hands its item to listener.
 */
public final class SelectionAdapter extends ModelAdapter {
    public final Function1 listener;
    public Object selected;

    public SelectionAdapter(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder i(ViewGroup parent, int viewType) {
        return new ListItemHolder(this, ViewUtils.inflate(parent, R.layout.item_list_year));
    }
}
