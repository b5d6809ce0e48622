/*
 * A form field holder with two layouts chosen by viewType: 1 gives a text area with an EditText
 * and a description line, any other value gives a range chooser made of an option RecyclerView
 * with min and max captions. inputView, descriptionView and helper hold different view types per
 * layout, so every override switches on viewType before casting them. bind stores the field and
 * interactor through the base class, and bindLabel then either builds the option list or wires the
 * text input from the current field. In the text area the field's lock flag turns off editing and
 * hides the description.
 */
package app.field.range;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.formview.FieldAdapter;
import app.formview.FieldViewHolder;
import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.form_v2.Field;
import app.selratra.ru.selratra.domain.models.form_v2.Option;
import app.meters.consumption.FormCallbacks;
import app.ui.helpers.TextChangeWatcher;
import app.ui.helpers.UiExtensionsKt;

import collections.IndexUtils;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.gms.internal.measurement.z3;

import r2.FormInteractor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import runtime.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

import text.StringUtils;

import themes.Theme;

import views.ViewUtils;

public final class RangeTextFieldViewHolder extends FieldViewHolder {
    public final TextView descriptionView;
    public final View inputView;
    public final int viewType;
    /**
     * A TextChangeWatcher in the text area, the max caption TextView in the range layout; casting
     * it for the other layout would throw ClassCastException.
     */
    public final Object helper;
    /**
     * Keeps the onTextChanged callback from being added again each time bindLabel runs on this
     * holder.
     */
    private boolean textCallbacksRegistered;

    public RangeTextFieldViewHolder(FieldAdapter fieldAdapter, ViewGroup viewGroup, int viewType) {
        // The layout is chosen inside the super call because the base constructor needs the
        // inflated view.
        super(fieldAdapter, DialogHelper.inflate(viewGroup, viewType == 1 ? R.layout.item_field_text_area : R.layout.item_field_range, viewGroup, false, "inflate(...)"));
        this.viewType = viewType;
        View view = this.itemView;
        if (viewType == 1) {
            View inputField = view.findViewById(R.id.inputET);
            Intrinsics.checkNotNullExpressionValue(inputField, "findViewById(...)");
            this.inputView = (EditText) inputField;

            View description = view.findViewById(R.id.descriptionTV);
            Intrinsics.checkNotNullExpressionValue(description, "findViewById(...)");
            this.descriptionView = (TextView) description;

            // The watcher is only created here; bind attaches it to the EditText.
            this.helper = new TextChangeWatcher(3, this);
            return;
        }

        View optionsList = view.findViewById(R.id.optionsListRV);
        Intrinsics.checkNotNullExpressionValue(optionsList, "findViewById(...)");
        this.inputView = (RecyclerView) optionsList;

        View minDescription = view.findViewById(R.id.rangeMinDescriptionTV);
        Intrinsics.checkNotNullExpressionValue(minDescription, "findViewById(...)");
        this.descriptionView = (TextView) minDescription;

        View maxDescription = view.findViewById(R.id.rangeMaxDescriptionTV);
        Intrinsics.checkNotNullExpressionValue(maxDescription, "findViewById(...)");
        this.helper = (TextView) maxDescription;
    }

    // The description of an option is the part of its label after "##".
    public static String extractHint(Option option) {
        // Example: "1##Poor" gives "Poor", while a label without the marker, such as "3", gives an
        // empty string.
        List parts = StringUtils.split(option.getLabel().getText(), new String[]{"##"});
        if (parts.size() < 2) {
            return "";
        }
        return (String) parts.get(1);
    }

    @Override // app.formview.FieldViewHolder
    public void bindValue(String str) {
        // The text area writes straight into its EditText; the range layout leaves value display
        // to the base class.
        switch (viewType) {
            case 1:
                Intrinsics.checkNotNullParameter(str, "it");
                ((EditText) inputView).setText(str);
                return;
            default:
                super.bindValue(str);
                return;
        }
    }

    @Override // app.formview.FieldViewHolder
    public final void bindLabel(Integer num) {
        switch (viewType) {
            case 0: {
                super.bindLabel(num);
                TextView textView = (TextView) this.helper;
                int textColor = getFormUseCase().visibilityPolicy.getTextColor(this.itemView.getContext());
                List<Option> options = getField().getOptions();
                if (options != null) {
                    // The min caption takes the hint of the first option whose label contains
                    // "##", scanning from the front.
                    Iterator<Option> it = options.iterator();
                    Option next;
                    while (true) {
                        if (!it.hasNext()) {
                            // When no label has the marker, next ends up null and the min caption
                            // is left as it was.
                            next = null;
                            break;
                        }
                        next = it.next();
                        if (StringUtils.contains(next.getLabel().getText(), "##", false)) {
                            break;
                        }
                    }
                    Option firstOption = next;
                    if (firstOption != null) {
                        String hint = extractHint(firstOption);
                        TextView minDescriptionView = this.descriptionView;
                        ViewUtils.bindText(minDescriptionView, hint);
                        z3.I(minDescriptionView, !getField().getLock());
                        minDescriptionView.setTextColor(textColor);
                    }
                }
                List<Option> lastOptions = getField().getOptions();
                if (lastOptions != null) {
                    // Starting the ListIterator at size places it after the last element, so
                    // hasPrevious walks from the end and finds the last marked option. Example:
                    // labels "1##Bad", "2", "3", "4", "5##Good" give the captions "Bad" and
                    // "Good".
                    ListIterator<Option> listIterator = lastOptions.listIterator(lastOptions.size());
                    Option found = null;
                    while (true) {
                        if (!listIterator.hasPrevious()) {
                            break;
                        }
                        Option previous = listIterator.previous();
                        if (StringUtils.contains(previous.getLabel().getText(), "##", false)) {
                            found = previous;
                            break;
                        }
                    }
                    Option lastOption = found;
                    if (lastOption != null) {
                        ViewUtils.bindText(textView, extractHint(lastOption));
                        z3.I(textView, !getField().getLock());
                        textView.setTextColor(textColor);
                    }
                }
                RecyclerView recyclerView = (RecyclerView) this.inputView;
                // A new FlexboxLayoutManager in row direction is created on every bindLabel call.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this.itemView.getContext());
                flexboxLayoutManager.setFlexDirection(0);
                recyclerView.setLayoutManager(flexboxLayoutManager);
                List<Option> fieldOptions = getField().getOptions();
                ArrayList<Option> optionList;
                if (fieldOptions != null) {
                    optionList = IndexUtils.toArrayList(fieldOptions);
                } else {
                    // A null option list yields an empty adapter instead of a failure.
                    optionList = new ArrayList<>();
                }
                // Each stored value checks at most one option, the first whose value equals it;
                // flags are only set here, never cleared. Example: values ["2"] against options
                // valued "1" to "5" check only option "2".
                for (String str : getField().getValues()) {
                    for (Option candidate : optionList) {
                        if (Intrinsics.areEqual(candidate.getValue(), str)) {
                            candidate.setChecked(true);
                            break;
                        }
                    }
                }
                // Editing is enabled only when the field is not locked, and FormCallbacks bound to
                // this holder becomes the adapter's onSelect.
                OptionRangeAdapter optionRangeAdapter = new OptionRangeAdapter(optionList, !getField().getLock(), new FormCallbacks(13, this));
                Theme themeUseCase = getFormUseCase().visibilityPolicy;
                Intrinsics.checkNotNullParameter(themeUseCase, "<set-?>");
                // The form's visibilityPolicy theme is set before setAdapter so the very first
                // cell binding already picks dark or light drawables.
                optionRangeAdapter.theme = themeUseCase;
                recyclerView.setAdapter(optionRangeAdapter);
                z3.I(recyclerView, !getField().getLock());
                return;
            }
            default: {
                super.bindLabel(num);
                EditText editText = (EditText) this.inputView;

                // Text area branch: the base label binding runs first, then the EditText is wired.
                editText.setEnabled(!getField().getLock());
                if (!textCallbacksRegistered) {
                    ViewUtils.onTextChanged(editText, new FormCallbacks(14, this));
                    textCallbacksRegistered = true;
                }
                z3.I(editText, !getField().getLock());
                UiExtensionsKt.tintEditTextCursorAndHighlight(editText, getFormUseCase().visibilityPolicy);
                TextView descriptionTextView = this.descriptionView;
                // The description is visible only while the field can be edited.
                descriptionTextView.setVisibility(!getField().getLock() ? 0 : 8);
                descriptionTextView.setText(getField().getPlaceholder());
                return;
            }
        }
    }

    @Override // app.formview.FieldViewHolder
    public void bind(Field field, FormInteractor formInteractor, int position) {
        switch (viewType) {
            case 1: {
                TextChangeWatcher textChangeWatcher = (TextChangeWatcher) helper;
                EditText editText = (EditText) inputView;
                Intrinsics.checkNotNullParameter(field, "value");
                Intrinsics.checkNotNullParameter(formInteractor, "useCase");
                super.bind(field, formInteractor, position);
                // An empty stored value clears text the EditText may still hold from an earlier
                // binding.
                if (getField().getValue().length() == 0) {
                    bindValue("");
                }
                // Removing before adding leaves exactly one registration of this watcher however
                // often bind runs.
                editText.removeTextChangedListener(textChangeWatcher);
                editText.addTextChangedListener(textChangeWatcher);
                return;
            }
            default: {
                super.bind(field, formInteractor, position);
                return;
            }
        }
    }

    @Override // app.formview.FieldViewHolder
    public void applyTheme(Theme theme) {
        switch (viewType) {
            case 1: {
                Intrinsics.checkNotNullParameter(theme, "theme");
                View view = this.itemView;
                // The input text gets the theme's text color and the description its hint color.
                int textColor = theme.getTextColor(view.getContext());
                int hintColor = theme.getHintColor(view.getContext());
                ((EditText) inputView).setTextColor(textColor);
                TextView textView = this.descriptionView;
                textView.setTextColor(hintColor);
                return;
            }
            default: {
                super.applyTheme(theme);
                return;
            }
        }
    }
}
