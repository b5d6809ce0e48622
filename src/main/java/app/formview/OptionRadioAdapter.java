/*
 * Binds a list of form options as radio rows: a() reports the option count, i() inflates
 * item_field_radio_option into an OptionRadioViewHolder, and g() fills that holder for one
 * position. Binding reads the enabled flag, callbacks and theme through the holder's owner, so all
 * rows share them. Each bind sets the row's label, radio icon and tint, an optional text input
 * with its description, an optional image card and click listeners, then colours the text from the
 * current theme. Rows are reused, so g() resets each piece of state it touches rather than
 * assuming a fresh view.
 */
package app.formview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.form_v2.Field;
import app.selratra.ru.selratra.domain.models.form_v2.Option;
import app.selratra.ru.selratra.presentation.ui.form_v2.view.OptionRadioView;

import app.selratra.util.ImageLoader;

import app.ui.helpers.TextChangeWatcher;
import app.ui.helpers.UiExtensionsKt;

import androidx.recyclerview.widget.RecyclerView;
import b2.m0_2;

import app.ui.list2.DispatchClickListener;

import com.google.android.gms.internal.measurement.z3;

import views.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;

import themes.DarkTheme;
import themes.LightTheme;
import themes.Theme;

import kk.n_2;

import kotlin.jvm.internal.Intrinsics;
import rh.i_2;

import vote.result.LambdaDispatcher;

public final class OptionRadioAdapter extends m0_2 {
    /**
     * Backing list indexed by position in g(); its elements are cast to Option, so it must hold
     * only Option objects.
     */
    public final ArrayList options;
    public final boolean enabled;
    public final qh.c_2 onInput;
    public final kotlin.jvm.functions.Function1 onInputForError;
    public final kotlin.jvm.functions.Function1 onImage;
    public final kotlin.jvm.functions.Function1 onSelect;
    /**
     * Starts as a LightTheme and is read only inside g(), so assigning another theme affects rows
     * bound afterwards, not rows already on screen.
     */
    public Theme theme;

    public OptionRadioAdapter(ArrayList options, boolean enabled, qh.c_2 onInput, kotlin.jvm.functions.Function1 onInputForError, kotlin.jvm.functions.Function1 onImage, kotlin.jvm.functions.Function1 onSelect) {
        this.options = options;
        this.enabled = enabled;
        this.onInput = onInput;
        this.onInputForError = onInputForError;
        this.onImage = onImage;
        this.onSelect = onSelect;
        this.theme = new LightTheme();
    }

    /**
     * Row count is the current size of options; the constructor keeps the caller's list reference,
     * so changes made to that list show up in the next count.
     */
    @Override
    public final int a() {
        return this.options.size();
    }

    @Override
    public final void g(RecyclerView.ViewHolder viewHolder, int position) {
        OptionRadioViewHolder optionRadioViewHolder = (OptionRadioViewHolder) viewHolder;
        Option option = (Option) this.options.get(position);
        Intrinsics.checkNotNullParameter(option, "option");
        OptionRadioView optionRadioView = optionRadioViewHolder.radioView;
        OptionRadioAdapter optionRadioAdapter = optionRadioViewHolder.owner;
        optionRadioView.setEnabled(optionRadioAdapter.enabled);
        ImageView imageView = optionRadioView.getImageView();
        optionRadioView.setOnInput(optionRadioAdapter.onInput);
        optionRadioView.setOnInputForError(optionRadioAdapter.onInputForError);
        Theme theme = optionRadioAdapter.theme;
        kotlin.jvm.functions.Function1 callback = optionRadioAdapter.onImage;
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(callback, "onImage");
        String text = option.getLabel().getText();
        // Labels that pass the n_2.g0 check against "##" are replaced by the n_2.E0 result before
        // display; other labels are shown as given.
        if (n_2.g0(text, "##", false)) {
            text = n_2.E0(text, "##");
        }
        TextView textView = optionRadioView.getOptionView();
        ViewUtils.setText(textView, text);
        ImageView imageView2 = optionRadioView.getStateView();
        // Checked and unchecked options differ in both drawable and tint: checked uses the dark or
        // normal checked colour depending on whether the theme is a DarkTheme, unchecked applies
        // the theme's checkbox colour as a colour filter.
        imageView2.setImageResource(option.isChecked() ? R.drawable.ic_field_radio_enable : R.drawable.ic_field_radio_disable);
        if (option.isChecked()) {
            UiExtensionsKt.setTint(imageView2, theme instanceof DarkTheme ? R.color.colorSelratraSdkCheckboxCheckedDark : R.color.colorSelratraSdkCheckboxChecked);
        } else {
            Context context = imageView2.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            imageView2.setColorFilter(theme.getCheckboxColor(context));
        }
        EditText editText = optionRadioView.getInputView();
        // Visibility 8 is View.GONE; the input starts hidden and is shown again below only for a
        // checked text-area option, so a reused row never keeps an input from its previous option.
        editText.setVisibility(8);
        android.text.TextWatcher textChangeWatcher = optionRadioView.getInputListener();
        Field field = option.getLabel().getField();
        Field.Type typeValue = field.getTypeValue();
        // A field with no type counts as not a text area, which keeps the plain label and hides
        // both the input and the description.
        boolean isTextArea = typeValue != null ? typeValue.isTextArea() : false;
        if (isTextArea) {
            // For a text-area option the row shows the field's own label in place of the option
            // label.
            ViewUtils.setText(textView, option.getLabel().getField().getLabel());
        }
            boolean showInput = isTextArea && option.isChecked();
            EditText editText2 = optionRadioView.getInputView();
            editText2.setVisibility(showInput ? 0 : 8);
        // The previous bind's dispatcher goes first, so setting the text writes into no other
        // option's field.
        editText.removeTextChangedListener((android.text.TextWatcher) editText.getTag());
        editText.setText(option.getLabel().getField().getValue());
        editText.setEnabled(optionRadioAdapter.enabled);
        // Removing the shared input listener before adding it keeps exactly one copy attached
        // however often the row is rebound.
        editText.removeTextChangedListener(textChangeWatcher);
        editText.addTextChangedListener(textChangeWatcher);
        // The watcher returned here is kept in the view tag, which is what the removal above reads
        // on the next bind, so the tag must not be used for anything else.
        editText.setTag(ViewUtils.addTextChangedWatcher(editText, new LambdaDispatcher(field, optionRadioView, option, 15)));
            Field field2 = option.getLabel().getField();
        TextView textView2 = optionRadioView.getDescriptionView();
        Field.Type typeValue2 = field2.getTypeValue();
        // The placeholder is shown only when the option is a checked text area and the row is
        // enabled; a disabled row hides it even when checked.
        textView2.setVisibility((typeValue2 != null ? typeValue2.isTextArea() : false) && option.isChecked() && optionRadioView.isEnabled() ? 0 : 8);
        textView2.setText(field2.getPlaceholder());
            Field field3 = option.getLabel().getField();
        Field.Type typeValue3 = field3.getTypeValue();
        boolean isImage = typeValue3 != null ? typeValue3.isImage() : false;
        // getSrc() is dereferenced unconditionally, so it must not return null even for non-image
        // fields; the image card needs both the image type and a non-empty source.
        boolean hasImage = field3.getSrc().length() > 0;
        if (!isImage) {
            hasImage = false;
        }
        optionRadioView.getCardImageView().setVisibility(!hasImage ? 8 : 0);
        if (isImage && hasImage) {
            ImageLoader.load(imageView, field3.getSrc(), null, 30);
        }
        // The image click listener is set on every bind, even when the card is hidden, and is
        // built from onImage and this option's field.
        imageView.setOnClickListener(new DispatchClickListener(callback, 22, field3));
        // Row taps go through a dispatcher built from this adapter, the holder and the option, so
        // a reused row acts on the option it currently shows.
        optionRadioView.getContainerView().setOnClickListener(new DispatchClickListener(new LambdaDispatcher(optionRadioAdapter, optionRadioViewHolder, option, 12), 23, option));
        Iterator it = optionRadioView.getViews().iterator();
        while (it.hasNext()) {
            z3.I((View) it.next(), optionRadioView.isEnabled());
        }
        Context context3 = optionRadioView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        int textColor = theme.getTextColor(context3);
        Context context4 = optionRadioView.getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
        theme.getHintColor(context4);
        Context context5 = optionRadioView.getContext();
        Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
        int hintColor = theme.getHintColor(context5);
        // The label and the input share the theme text colour, while the description uses the hint
        // colour.
        textView.setTextColor(textColor);
        editText.setTextColor(textColor);
        UiExtensionsKt.applyTheme(editText, theme);
        textView2.setTextColor(hintColor);
    }

    @Override
    public final RecyclerView.ViewHolder i(ViewGroup viewGroup, int viewType) {
        // Each new holder receives this adapter as its owner, which g() relies on to reach the
        // shared flags, callbacks and theme.
        return new OptionRadioViewHolder(this, i_2.b(viewGroup, R.layout.item_field_radio_option, viewGroup, false, "inflate(...)"));
    }
}
