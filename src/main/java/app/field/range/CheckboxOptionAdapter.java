/*
 * Lists a field's options as checkbox rows and binds each row's checked state, optional free-text
 * input, description, image and click handlers. The constructor used fixes viewType: the
 * MultiCheckHolder one sets 0, which creates CheckboxOptionHolder rows, and the OptionsListHolder
 * one sets 1, which creates CheckboxImageHolder rows. onCreateViewHolder and onBindViewHolder both
 * switch on this same field, because the bind casts the holder it receives to the class that
 * creation chose. Both row kinds share the option list, the enabled flag and the theme, which the
 * owning holder assigns after construction and before attaching the adapter.
 */
package app.field.range;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.formview.FieldViewHolder;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.form_v2.Field;
import app.selratra.ru.selratra.domain.models.form_v2.Option;

import app.meters.consumption.FormCallbacks;

import app.selratra.util.ImageLoader;

import app.ui.helpers.TextChangeWatcher;
import app.ui.helpers.UiExtensionsKt;

import app.ui.list2.DispatchClickListener;

import views.ViewUtils;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.internal.measurement.d5_2;
import com.google.android.gms.internal.measurement.z3;

import java.util.ArrayList;
import java.util.Iterator;

import recycler.BaseViewHolder;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import themes.DarkTheme;
import themes.LightTheme;
import themes.Theme;

import viewtools.DialogHelper;

import vote.result.LambdaDispatcher;

public final class CheckboxOptionAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Either 0 or 1, set only by the constructors; the view type argument passed to
     * onCreateViewHolder is ignored in favour of this.
     */
    public final int viewType;
    public final Function1 callback;
    /**
     * False when the field is locked; rows then get a disabled input and never show the
     * description.
     */
    public final boolean enabled;
    public final FieldViewHolder owner;
    public final ArrayList options;
    /**
     * Default until the owning holder assigns the form's theme, which it does before attaching the
     * adapter.
     */
    public Theme theme = new LightTheme();

    /**
     * Used by MultiCheckHolder; viewType 0 makes the rows CheckboxOptionHolder, which casts the
     * owner back to MultiCheckHolder.
     */
    public CheckboxOptionAdapter(MultiCheckHolder multiCheckHolder, ArrayList arrayList, boolean enabled, FormCallbacks formCallbacks) {
        this.viewType = 0;
        this.owner = multiCheckHolder;
        this.options = arrayList;
        this.enabled = enabled;
        this.callback = formCallbacks;
    }

    @Override
    public final int getItemCount() {
        // Both view types show one row per option, so an empty list gives no rows.
        switch (this.viewType) {
            case 0:
                return this.options.size();
            default:
                return this.options.size();
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        boolean textArea;
        boolean textArea2;
        // Used as a flag: it starts at 1 and drops to 0 when the image source is empty.
        int hasSrc = 1;
        // The two branches run the same steps and differ only in holder class, in where the
        // checked tint reads its theme, in what the text dispatcher is given, and in whether the
        // image or its card is hidden.
        switch (this.viewType) {
            case 0:
                CheckboxOptionHolder checkboxOptionHolder = (CheckboxOptionHolder) baseViewHolder;
                ImageView imageView = checkboxOptionHolder.optionImage;
                Option option = (Option) this.options.get(i);
                TextView textView = checkboxOptionHolder.descriptionLabel;
                EditText editText = checkboxOptionHolder.inputField;
                Intrinsics.checkNotNullParameter(option, "option");
                TextView textView2 = checkboxOptionHolder.optionLabel;
                ViewUtils.bindText(textView2, option.getLabel().getText());
                ImageView imageView2 = checkboxOptionHolder.stateIcon;
                CheckboxOptionAdapter checkboxOptionAdapter = checkboxOptionHolder.adapter;
                Theme theme = checkboxOptionAdapter.theme;
                Object ownerHolder = checkboxOptionAdapter.owner;
                boolean isEnabled = checkboxOptionAdapter.enabled;
                // Checked rows get the checked drawable tinted with the dark or light checked
                // colour; unchecked rows get the theme's unchecked colour as a colour filter.
                imageView2.setImageResource(option.isChecked() ? R.drawable.ic_field_checkbox_checked : R.drawable.ic_field_checkbox_not_checked);
                if (option.isChecked()) {
                    // This branch reads the theme from the MultiCheckHolder's parent adapter
                    // rather than from this adapter's theme field; the owner cast holds because
                    // viewType 0 comes only from the MultiCheckHolder constructor.
                    Theme theme2 = ((MultiCheckHolder) ownerHolder).parent.theme;
                    Intrinsics.checkNotNullParameter(theme2, "theme");
                    UiExtensionsKt.tintImage(imageView2, theme2 instanceof DarkTheme ? R.color.colorSelratraSdkCheckboxCheckedDark : R.color.colorSelratraSdkCheckboxChecked);
                } else {
                    Context context = imageView2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    imageView2.setColorFilter(theme.uncheckedColor(context));
                }
                // The input starts hidden and is shown below only for a text-area field whose
                // option is checked; an unchecked text-area option keeps it hidden but still has
                // its label replaced by the field's label.
                editText.setVisibility(8);
                TextChangeWatcher textChangeWatcher = checkboxOptionHolder.inputWatcher;
                Field field = option.getLabel().getField();
                Field.Type typeValue = field.getTypeValue();
                boolean showInput = false;
                if (typeValue != null) {
                    textArea = typeValue.isTextArea();
                } else {
                    textArea = false;
                }
                // For text-area fields the row label shows the field's own label instead of the
                // option text.
                if (textArea) {
                    ViewUtils.bindText(textView2, option.getLabel().getField().getLabel());
                }
                if (textArea && option.isChecked()) {
                    showInput = true;
                }
                editText.setVisibility(showInput ? 0 : 8);
                // The previous bind's dispatcher goes first, so setting the text writes into no
                // other option's field.
                editText.removeTextChangedListener((TextWatcher) editText.getTag());
                editText.setText(option.getLabel().getField().getValue());
                editText.setEnabled(isEnabled);
                // Removing before adding keeps exactly one copy of the holder's watcher on the
                // input, however many times a recycled row is rebound.
                editText.removeTextChangedListener(textChangeWatcher);
                editText.addTextChangedListener(textChangeWatcher);
                // A fresh dispatcher is built on every bind with the current field and option, so
                // edits are tied to the option this row now shows; the tag keeps it for the next bind.
                editText.setTag(ViewUtils.addTextChangedWatcher(editText, new LambdaDispatcher(field, checkboxOptionAdapter, option, 13)));
                Field field2 = option.getLabel().getField();
                Field.Type typeValue2 = field2.getTypeValue();
                if (typeValue2 != null) {
                    textArea2 = typeValue2.isTextArea();
                } else {
                    textArea2 = false;
                }
                // The description, filled with the field placeholder, is shown only when all three
                // hold: text-area type, checked option and enabled adapter.
                textView.setVisibility((textArea2 && option.isChecked() && isEnabled) ? 0 : 8);
                textView.setText(field2.getPlaceholder());
                Field field3 = option.getLabel().getField();
                Field.Type typeValue3 = field3.getTypeValue();
                boolean hasImage = false;
                if (typeValue3 != null) {
                    hasImage = typeValue3.isImage();
                }
                String src = field3.getSrc();
                // An empty source counts as no image, so a field typed as image but with an empty
                // source shows nothing and loads nothing.
                if (src.length() <= 0) {
                    hasSrc = 0;
                }
                // Example: an image-type field with a non-empty source shows and loads the image;
                // the same field with an empty source, or a text-area field, hides it.
                imageView.setVisibility((hasImage && hasSrc != 0) ? 0 : 8);
                if (hasImage && hasSrc != 0) {
                    ImageLoader.load(imageView, field3.getSrc(), null, 30);
                }
                // Tapping the image dispatches to the owning field holder with the field; tapping
                // the row container dispatches to this row's holder with the option.
                imageView.setOnClickListener(new DispatchClickListener(ownerHolder, 16, field3));
                ViewGroup viewGroup = checkboxOptionHolder.container;
                viewGroup.setOnClickListener(new DispatchClickListener(checkboxOptionHolder, 17, option));
                // Cleared before refilling so a recycled row holds only this bind's state icon,
                // label and input, each of which is then handed the enabled flag.
                ArrayList arrayList = checkboxOptionHolder.selectedViews;
                arrayList.clear();
                arrayList.addAll(d5_2.D(new View[]{imageView2, textView2, editText}));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    z3.I((View) it.next(), isEnabled);
                }
                Theme theme3 = checkboxOptionAdapter.theme;
                Intrinsics.checkNotNullParameter(theme3, "theme");
                Context context2 = checkboxOptionHolder.itemView.getContext();
                Intrinsics.checkNotNull(context2);
                // Label and input take the primary text colour and the description the secondary
                // one; the input's cursor and highlight are tinted to match the theme.
                int primaryColor = theme3.primaryTextColor(context2);
                theme3.secondaryTextColor(context2);
                int secondaryColor = theme3.secondaryTextColor(context2);
                textView2.setTextColor(primaryColor);
                editText.setTextColor(primaryColor);
                UiExtensionsKt.tintEditTextCursorAndHighlight(editText, theme3);
                textView.setTextColor(secondaryColor);
                return;
            default:
                // Image branch, reached when viewType is 1; here the checked tint uses this
                // adapter's own theme.
                CheckboxImageHolder checkboxImageHolder = (CheckboxImageHolder) baseViewHolder;
                ImageView imageView3 = checkboxImageHolder.optionImage;
                Option option2 = (Option) this.options.get(i);
                TextView textView3 = checkboxImageHolder.descriptionLabel;
                EditText editText2 = checkboxImageHolder.inputField;
                Intrinsics.checkNotNullParameter(option2, "option");
                TextView textView4 = checkboxImageHolder.optionLabel;
                ViewUtils.bindText(textView4, option2.getLabel().getText());
                ImageView imageView4 = checkboxImageHolder.stateIcon;
                CheckboxOptionAdapter checkboxOptionAdapter2 = checkboxImageHolder.adapter;
                Theme theme4 = checkboxOptionAdapter2.theme;
                Object ownerHolder2 = checkboxOptionAdapter2.owner;
                boolean isEnabled2 = checkboxOptionAdapter2.enabled;
                imageView4.setImageResource(option2.isChecked() ? R.drawable.ic_field_checkbox_checked : R.drawable.ic_field_checkbox_not_checked);
                if (option2.isChecked()) {
                    Intrinsics.checkNotNullParameter(theme4, "theme");
                    UiExtensionsKt.tintImage(imageView4, theme4 instanceof DarkTheme ? R.color.colorSelratraSdkCheckboxCheckedDark : R.color.colorSelratraSdkCheckboxChecked);
                } else {
                    Context context3 = imageView4.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                    imageView4.setColorFilter(theme4.uncheckedColor(context3));
                }
                editText2.setVisibility(8);
                TextChangeWatcher textChangeWatcher2 = checkboxImageHolder.inputWatcher;
                Field field4 = option2.getLabel().getField();
                Field.Type typeValue4 = field4.getTypeValue();
                boolean showInput2 = false;
                if (typeValue4 != null) {
                    textArea2 = typeValue4.isTextArea();
                } else {
                    textArea2 = false;
                }
                if (textArea2) {
                    ViewUtils.bindText(textView4, option2.getLabel().getField().getLabel());
                }
                if (textArea2 && option2.isChecked()) {
                    showInput2 = true;
                }
                editText2.setVisibility(showInput2 ? 0 : 8);
                // As in the plain branch, the old dispatcher is detached before the new value is
                // written.
                editText2.removeTextChangedListener((TextWatcher) editText2.getTag());
                editText2.setText(option2.getLabel().getField().getValue());
                editText2.setEnabled(isEnabled2);
                editText2.removeTextChangedListener(textChangeWatcher2);
                editText2.addTextChangedListener(textChangeWatcher2);
                // Unlike the plain branch, this dispatcher is given the owning holder instead of
                // the adapter, along with the field and option of this bind.
                editText2.setTag(ViewUtils.addTextChangedWatcher(editText2, new LambdaDispatcher(field4, ownerHolder2, option2, 14)));
                Field field5 = option2.getLabel().getField();
                Field.Type typeValue5 = field5.getTypeValue();
                if (typeValue5 != null) {
                    textArea = typeValue5.isTextArea();
                } else {
                    textArea = false;
                }
                textView3.setVisibility((textArea && option2.isChecked() && isEnabled2) ? 0 : 8);
                textView3.setText(field5.getPlaceholder());
                Field field6 = option2.getLabel().getField();
                Field.Type typeValue6 = field6.getTypeValue();
                boolean hasImage2 = false;
                if (typeValue6 != null) {
                    hasImage2 = typeValue6.isImage();
                }
                String src2 = field6.getSrc();
                if (src2.length() <= 0) {
                    hasSrc = 0;
                }
                // Visibility is set on the card wrapping the image, so card and image hide
                // together; the image is loaded only when it will be visible.
                checkboxImageHolder.cardImage.setVisibility((hasImage2 && hasSrc != 0) ? 0 : 8);
                if (hasImage2 && hasSrc != 0) {
                    ImageLoader.load(imageView3, field6.getSrc(), null, 30);
                }
                imageView3.setOnClickListener(new DispatchClickListener(ownerHolder2, 18, field6));
                ViewGroup viewGroup2 = checkboxImageHolder.container;
                viewGroup2.setOnClickListener(new DispatchClickListener(checkboxImageHolder, 19, option2));
                ArrayList arrayList2 = checkboxImageHolder.selectedViews;
                arrayList2.clear();
                arrayList2.addAll(d5_2.D(new View[]{imageView4, textView4, editText2}));
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    z3.I((View) it2.next(), isEnabled2);
                }
                Theme theme5 = checkboxOptionAdapter2.theme;
                Intrinsics.checkNotNullParameter(theme5, "theme");
                Context context4 = checkboxImageHolder.itemView.getContext();
                Intrinsics.checkNotNull(context4);
                int primaryColor2 = theme5.primaryTextColor(context4);
                theme5.secondaryTextColor(context4);
                int secondaryColor2 = theme5.secondaryTextColor(context4);
                textView4.setTextColor(primaryColor2);
                editText2.setTextColor(primaryColor2);
                UiExtensionsKt.tintEditTextCursorAndHighlight(editText2, theme5);
                textView3.setTextColor(secondaryColor2);
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (this.viewType) {
            case 0:
                View inflate = DialogHelper.inflate(parent, R.layout.item_field_checkbox_option, parent, false, "inflate(...)");
                return new CheckboxOptionHolder(this, inflate);
            default:
                View inflate2 = DialogHelper.inflate(parent, R.layout.item_field_checkbox_option, parent, false, "inflate(...)");
                return new CheckboxImageHolder(this, inflate2);
        }
    }

    /**
     * Used by OptionsListHolder; viewType 1 makes the rows CheckboxImageHolder, whose constructor
     * casts the owner back to OptionsListHolder.
     */
    public CheckboxOptionAdapter(OptionsListHolder optionsListHolder, ArrayList arrayList, boolean enabled, FormCallbacks formCallbacks) {
        this.viewType = 1;
        this.owner = optionsListHolder;
        this.options = arrayList;
        this.enabled = enabled;
        this.callback = formCallbacks;
    }
}
