/*
 * Holds one RecyclerView row: it keeps the owning MultiTypeAdapter and the row's valueTV TextView,
 * which is looked up once when the holder is built.
 */
package calendar;

import android.view.View;
import android.widget.TextView;

import app.accounts.MultiTypeAdapter;

import app.selratra.ru.selratra.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ValueViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final TextView valueView;

    public ValueViewHolder(MultiTypeAdapter multiTypeAdapter, View itemView) {
        super(itemView);
        this.adapter = multiTypeAdapter;
        // The cast throws ClassCastException if the view with this id is not a TextView.
        this.valueView = (TextView) itemView.findViewById(R.id.valueTV);
    }
}
