/*
 * RecyclerView adapter that shows a form's fields, one row per Field in items. getItemViewType
 * parses each field's type string into a Field.Type and uses its numeric value as the view type.
 * onCreateViewHolder maps that value back to a holder class and layout, and falls back to an empty
 * layout for unknown values. Binding hands each holder its field, the shared FormInteractor and
 * its position. Holders also read theme, items and hasFooter from the adapter while they bind.
 */
package app.formview;

import android.view.ViewGroup;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.form_v2.Field;

import recycler.BaseViewHolder;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import themes.LightTheme;
import themes.Theme;

import r2.FormInteractor;

import runtime.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

import app.field.range.DateFieldViewHolder;
import app.field.range.RangeTextFieldViewHolder;
import app.field.range.MultiCheckHolder;
import app.field.range.OptionsListHolder;
import app.field.range.SimpleFieldHolder;

public final class FieldAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final FormInteractor formUseCase;

    public final ArgsOwner typeMapper;
    /**
     * The adapter owns this list and callers change it in place; nothing here notifies
     * RecyclerView, so callers must do that after a change.
     */
    public final List<Field> items;
    /**
     * Starts as a LightTheme; each bind copies it into the interactor's visibilityPolicy, so a
     * change shows only on the next bind.
     */
    public Theme theme;
    /**
     * When true, the row whose position equals d5_2.s(items) gets its action views wired; other
     * rows have them hidden. Starts false.
     */
    public boolean hasFooter;

    public FieldAdapter(FormInteractor formUseCase) {
        this.items = new ArrayList<Field>();
        Intrinsics.checkNotNullParameter(formUseCase, "formUseCase");
        this.formUseCase = formUseCase;
        this.theme = new LightTheme();
        this.typeMapper = new ArgsOwner();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
    @Override
    public final int getItemViewType(int pos) {
        Field.Type tp = Field.Type.Companion.parse((this.items.get(pos)).getType());
        // A type string that does not parse yields null and view type 0, which onCreateViewHolder
        // then treats like any other value.
        int v = tp != null ? tp.getValue() : 0;
        return v;
    }
    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int pos) {
        FieldViewHolder holder = (FieldViewHolder) viewHolder;
        // The cast means every holder created for this adapter must extend FieldViewHolder, or
        // binding throws ClassCastException.
        holder.bind(this.items.get(pos), formUseCase, pos);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        ViewGroup viewGroup = group;
        ArgsOwner fmWrappr = typeMapper;
        fmWrappr.getClass();
        int type = viewType;
        // Each branch compares against a type's getValue(), and the first match wins. Some holder
        // classes are shared across types with different trailing ints: RADIO, RADIO_IMAGE and
        // MULTI_CHECK_IMAGE all build OptionsListHolder, and TEXTAREA and RANGE both build
        // RangeTextFieldViewHolder.
        if (type == Field.Type.SELECT.getValue()) {
            return new SimpleFieldHolder(this, DialogHelper.inflate(viewGroup, R.layout.item_field_select, viewGroup, false, "inflate(...)"),6);
        } else if (type == Field.Type.MULTI.getValue()) {
            return new SimpleFieldHolder(this, DialogHelper.inflate(viewGroup, R.layout.item_field_multi, viewGroup, false, "inflate(...)"),5);
        } else if (type == Field.Type.CHECKBOX.getValue()) {
            return new SimpleFieldHolder(this, DialogHelper.inflate(viewGroup, R.layout.item_field_checkbox, viewGroup, false, "inflate(...)"), 0);
        } else if (type == Field.Type.RADIO.getValue()) {
            return new OptionsListHolder(this, group, 1);
        } else if (type == Field.Type.TEXT.getValue()) {
            return new SimpleFieldHolder(this, DialogHelper.inflate(viewGroup, R.layout.item_field_text, viewGroup, false, "inflate(...)"),7);
        } else if (type == Field.Type.TEXTAREA.getValue()) {
            return new RangeTextFieldViewHolder(this, group, 1);
        } else if (type == Field.Type.FILE.getValue()) {
            return new SimpleFieldHolder(this, DialogHelper.inflate(viewGroup, R.layout.item_field_file, viewGroup, false, "inflate(...)"),2);
        } else if (type == Field.Type.FILES.getValue()) {
            return new SimpleFieldHolder(this, DialogHelper.inflate(viewGroup, R.layout.item_field_files, viewGroup, false, "inflate(...)"),3);
        } else if (type == Field.Type.HIDDEN.getValue()) {
            return new SimpleFieldHolder(this, DialogHelper.inflate(viewGroup, R.layout.item_field_hidden, viewGroup, false, "inflate(...)"),4);
        } else if (type == Field.Type.DATE.getValue()) {
            return new DateFieldViewHolder(this, group);
        } else if (type == Field.Type.MULTI_CHECK.getValue()) {
            return new MultiCheckHolder(this, group);
        } else if (type == Field.Type.RADIO_IMAGE.getValue()) {
            return new OptionsListHolder(this, group, 2);
        } else if (type == Field.Type.RANGE.getValue()) {
            return new RangeTextFieldViewHolder(this, group, 0);
        } else if (type == Field.Type.MULTI_CHECK_IMAGE.getValue()) {
            return new OptionsListHolder(this, group, 0);
        }
        // Any view type without a branch, including the 0 given to an unparsed type when no
        // Field.Type has that value, gets the empty-field layout instead of an error.
        return new SimpleFieldHolder(this, DialogHelper.inflate(viewGroup, R.layout.item_field_empty, viewGroup, false, "inflate(...)"), 1);
    }
}
