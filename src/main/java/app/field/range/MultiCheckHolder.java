/*
 * Field holder for a multi-select question: it inflates the multi-check layout, and on each
 * bindLabel marks the options whose values the field already holds and sets a new
 * CheckboxOptionAdapter with view type 0 on its option list. The adapter takes the form theme and
 * the field's lock state at that moment, so later changes to either show only after another
 * bindLabel.
 */
package app.field.range;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.formview.FieldAdapter;
import app.formview.FieldViewHolder;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.form_v2.Option;

import app.meters.consumption.FormCallbacks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import collections.IndexUtils;

import kotlin.jvm.internal.Intrinsics;

import themes.Theme;

import viewtools.DialogHelper;

public final class MultiCheckHolder extends FieldViewHolder {
    public final FieldAdapter parent;
    public final RecyclerView optionsList;

    public MultiCheckHolder(FieldAdapter parent, ViewGroup container) {
        super(parent, DialogHelper.inflate(container, R.layout.item_field_multi_check, container, false, "inflate(...)"));
        this.parent = parent;
        View viewByIdCompat = this.itemView.findViewById(R.id.optionsListRV);
        Intrinsics.checkNotNullExpressionValue(viewByIdCompat, "findViewById(...)");
        this.optionsList = (RecyclerView) viewByIdCompat;
    }

    @Override // app.formview.FieldViewHolder
    public void bindLabel(Integer num) {
        super.bindLabel(num);
        this.itemView.getContext();
        this.optionsList.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), 1, false));
        List<Option> options = getField().getOptions();
        // A null option list becomes an empty one, which gives no rows.
        ArrayList list = options != null ? IndexUtils.toMutableList(options) : new ArrayList();
        // Mark the options whose values are already selected.
        for (String str : getField().getValues()) {
            // Only the first option with an equal value is checked; a value with no match is
            // skipped, and nothing is unchecked here. Example: values a and c over options a, b
            // and c check a and c and leave b as it was.
            Iterator it = list.iterator();
            Object match;
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (Intrinsics.areEqual(((Option) next).getValue(), str)) {
                        match = next;
                        break;
                    }
                } else {
                    match = null;
                    break;
                }
            }
            Option option = (Option) match;
            if (option != null) {
                option.setChecked(true);
            }
        }
        // Enabled is the inverse of the field's lock.
        CheckboxOptionAdapter checkboxOptionAdapter = new CheckboxOptionAdapter(this, list, !getField().getLock(), new FormCallbacks(9, this));
        Theme theme = getFormUseCase().visibilityPolicy;
        Intrinsics.checkNotNullParameter(theme, "<set-?>");
        checkboxOptionAdapter.theme = theme;
        this.optionsList.setAdapter(checkboxOptionAdapter);
    }
}
