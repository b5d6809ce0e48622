/*
 * Field holder shared by three option-list styles chosen by variant: 0 is a multi-check list with
 * images, 1 a radio list and 2 a radio list with images. The constructor picks the layout from
 * variant and bindLabel picks the adapter from it, so the two switches must stay in step. Every
 * bindLabel repeats the same preparation: marking already-selected options, deriving enabled from
 * the lock and copying the form theme onto a new adapter before attaching it.
 */
package app.field.range;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.formview.FieldAdapter;
import app.formview.FieldViewHolder;
import app.formview.OptionRadioAdapter;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.form_v2.Option;

import app.selratra.ru.selratra.fcm.LambdaDispatcher;

import app.meters.consumption.FormCallbacks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import collections.IndexUtils;

import kotlin.jvm.internal.Intrinsics;

import themes.Theme;

import viewtools.DialogHelper;

public final class OptionsListHolder extends FieldViewHolder {
    /**
     * Read by the constructor for the layout and by every bindLabel for the adapter; it never
     * changes after construction.
     */
    public final int variant;
    public final RecyclerView optionsList;

    public OptionsListHolder(FieldAdapter parent, ViewGroup container, int variant) {
        // Layout choice: 1 gives the radio layout, 2 the radio-image layout, and any other value
        // the multi-check image layout.
        super(parent, DialogHelper.inflate(container, variant == 1 ? R.layout.item_field_radio : variant == 2 ? R.layout.item_field_radio_image : R.layout.item_field_multi_check_image, container, false, "inflate(...)"));
        this.variant = variant;
        View viewByIdCompat = this.itemView.findViewById(R.id.optionsListRV);
        Intrinsics.checkNotNullExpressionValue(viewByIdCompat, "findViewById(...)");
        this.optionsList = (RecyclerView) viewByIdCompat;
    }

    @Override // app.formview.FieldViewHolder
    public void bindLabel(Integer num) {
        // Case 0 pairs with the multi-check image layout and case 1 with the radio layout; every
        // other variant, including 2, builds the image radio adapter.
        switch (this.variant) {
            case 0:
                super.bindLabel(num);
                this.itemView.getContext();
                // Options are laid out in a single vertical, non-reversed list.
                this.optionsList.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), 1, false));
                List<Option> options = getField().getOptions();
                // A null option list becomes empty, so the list shows no rows.
                ArrayList list = options != null ? IndexUtils.toMutableList(options) : new ArrayList();
                // Mark the options whose values are already selected.
                for (String str : getField().getValues()) {
                    // First match wins: only the first option whose value equals the selected
                    // value is checked, and unmatched values are ignored. Example: values x and y
                    // over options x and z check x only.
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
                // Built with this holder as owner, so the adapter takes view type 1 and its rows
                // are CheckboxImageHolder, which expect this class as owner.
                CheckboxOptionAdapter checkboxOptionAdapter = new CheckboxOptionAdapter(this, list, !getField().getLock(), new FormCallbacks(11, this));
                // The form's theme must be non-null and is copied onto the new adapter before it
                // is attached, so the first bind already uses it.
                Theme theme = getFormUseCase().visibilityPolicy;
                Intrinsics.checkNotNullParameter(theme, "<set-?>");
                checkboxOptionAdapter.theme = theme;
                this.optionsList.setAdapter(checkboxOptionAdapter);
                return;
            case 1:
                super.bindLabel(num);
                this.itemView.getContext();
                this.optionsList.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), 1, false));
                List<Option> options2 = getField().getOptions();
                ArrayList list2 = options2 != null ? IndexUtils.toMutableList(options2) : new ArrayList();
                for (String str2 : getField().getValues()) {
                    Iterator it2 = list2.iterator();
                    Object match2;
                    while (true) {
                        if (it2.hasNext()) {
                            Object next2 = it2.next();
                            if (Intrinsics.areEqual(((Option) next2).getValue(), str2)) {
                                match2 = next2;
                                break;
                            }
                        } else {
                            match2 = null;
                            break;
                        }
                    }
                    Option option2 = (Option) match2;
                    if (option2 != null) {
                        option2.setChecked(true);
                    }
                }
                // The radio adapter receives three callbacks on this holder: index 0 clears the
                // field error, 1 forwards a tapped image URL and 2 submits the chosen option in a
                // bundle with the field and an updating flag.
                OptionRadioAdapter optionRadioAdapter = new OptionRadioAdapter(list2, !getField().getLock(), new LambdaDispatcher(20, this), new FieldActionCallback(this, 0), new FieldActionCallback(this, 1), new FieldActionCallback(this, 2));
                Theme theme2 = getFormUseCase().visibilityPolicy;
                Intrinsics.checkNotNullParameter(theme2, "<set-?>");
                optionRadioAdapter.theme = theme2;
                this.optionsList.setAdapter(optionRadioAdapter);
                return;
            default:
                super.bindLabel(num);
                this.itemView.getContext();
                this.optionsList.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), 1, false));
                List<Option> options3 = getField().getOptions();
                ArrayList list3 = options3 != null ? IndexUtils.toMutableList(options3) : new ArrayList();
                for (String str3 : getField().getValues()) {
                    Iterator it3 = list3.iterator();
                    Object match3;
                    while (true) {
                        if (it3.hasNext()) {
                            Object next3 = it3.next();
                            if (Intrinsics.areEqual(((Option) next3).getValue(), str3)) {
                                match3 = next3;
                                break;
                            }
                        } else {
                            match3 = null;
                            break;
                        }
                    }
                    Option option3 = (Option) match3;
                    if (option3 != null) {
                        option3.setChecked(true);
                    }
                }
                // Same as the radio case but with ImageFieldActionCallback, which follows the same
                // index scheme.
                OptionRadioAdapter optionRadioAdapter2 = new OptionRadioAdapter(list3, !getField().getLock(), new LambdaDispatcher(21, this), new ImageFieldActionCallback(this, 0), new ImageFieldActionCallback(this, 1), new ImageFieldActionCallback(this, 2));
                Theme theme3 = getFormUseCase().visibilityPolicy;
                Intrinsics.checkNotNullParameter(theme3, "<set-?>");
                optionRadioAdapter2.theme = theme3;
                this.optionsList.setAdapter(optionRadioAdapter2);
                return;
        }
    }
}
