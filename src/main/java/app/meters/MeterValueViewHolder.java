/*
 * Binds one ValuePresentationModel to a meter value row. Title, unit and details go to their text
 * views, and the value goes to an editable field with input filters, a change watcher, a focus
 * highlight and a themed cursor. Every color and drawable is picked by whether the adapter's theme
 * is dark, and a locked model greys all text and disables editing. The textWatcher field carries
 * the watcher from one bind to the next, so a recycled row sheds the one tied to its previous
 * model.
 */
package app.meters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import actions.ActionDummy;

import adapters.ModelViewHolder;

import app.selratra.ru.selratra.R;

import com.google.android.gms.internal.measurement.d5_2;

import filters.FilterCollection;

import app.model.presentation.ValuePresentationModel;

import themes.DarkTheme;
import themes.Theme;

import views.ViewUtils;

import android.text.TextWatcher;

public final class MeterValueViewHolder extends ModelViewHolder {
    public final MeterValueAdapter adapter;
    public final TextView detailsTextView;
    public final EditText valueEditText;
    /**
     * Converted to an InputFilter array and applied to the value field on every bind.
     */
    public final FilterCollection inputFilters = new FilterCollection(0);
    /**
     * Watcher added by the most recent bind. Bind removes it before adding the next one, so a
     * recycled row keeps at most one watcher, tied to its current model.
     */
    public TextWatcher textWatcher;
    public final TextView titleTextView;
    public final TextView unitTextView;

    public final ViewGroup valueContainer;

    public MeterValueViewHolder(MeterValueAdapter meterValueAdapter, View view) {
        super(view);
        this.adapter = meterValueAdapter;
        View findViewById = view.findViewById(R.id.valueContainerRelativeLayout);
        View findViewById2 = view.findViewById(R.id.valueEditText);
        View findViewById3 = view.findViewById(R.id.titleTextView);
        View findViewById4 = view.findViewById(R.id.unitTextView);
        View findViewById5 = view.findViewById(R.id.detailsTextView);
        this.valueContainer = (ViewGroup) findViewById;
        this.valueEditText = (EditText) findViewById2;
        this.titleTextView = (TextView) findViewById3;
        this.unitTextView = (TextView) findViewById4;
        this.detailsTextView = (TextView) findViewById5;
    }

    /**
     * Lock overrides the theme color. With lock true the text gets metersColorTextLock whatever
     * resource i names; otherwise i is resolved through the view's context.
     */
    public static void setMeterTextColor(TextView textView, int i, ValuePresentationModel valuePresentationModel) {
        textView.setTextColor(textView.getContext().getColor(valuePresentationModel.lock ? R.color.metersColorTextLock : i));
    }

    @Override
    public final void bind(int i, Object obj) {
        ValuePresentationModel valuePresentationModel = (ValuePresentationModel) obj;
        final View view = this.itemView;
        final Context context = view.getContext();
        final MeterValueAdapter meterValueAdapter = this.adapter;
        boolean z = meterValueAdapter.theme instanceof DarkTheme;
        this.valueContainer.setBackground(context.getDrawable(z ? R.drawable.background_meter_value_active_dark : R.drawable.background_meter_value_active));
        String str = valuePresentationModel.title;
        TextView textView = this.titleTextView;
        ViewUtils.setTextOrHide(textView, str);
        setMeterTextColor(textView, meterValueAdapter.theme instanceof DarkTheme ? R.color.colorDesignSystemTextSecondaryDark : R.color.colorDesignSystemTextSecondary, valuePresentationModel);
        Theme theme = meterValueAdapter.theme;
        final Context context2 = view.getContext();
        // The title background uses a fixed color resource in dark theme, and otherwise asks the
        // theme for its additional card color.
        textView.setBackgroundColor(theme instanceof DarkTheme ? context2.getColor(R.color.colorDesignSystemBackgroundCardAdditionalDark) : theme.getBackgroundCardAdditionalColor(context2));
        String str2 = valuePresentationModel.unit;
        TextView textView2 = this.unitTextView;
        ViewUtils.setTextOrHide(textView2, str2);
        setMeterTextColor(textView2, meterValueAdapter.theme instanceof DarkTheme ? R.color.colorDesignSystemTextSecondaryDark : R.color.colorDesignSystemTextSecondary, valuePresentationModel);
        textView2.setBackground(view.getContext().getDrawable(meterValueAdapter.theme instanceof DarkTheme ? R.drawable.background_meter_unit_dark : R.drawable.background_meter_unit));
        String str3 = valuePresentationModel.details;
        TextView textView3 = this.detailsTextView;
        ViewUtils.setTextOrHide(textView3, str3);
        setMeterTextColor(textView3, meterValueAdapter.theme instanceof DarkTheme ? R.color.colorDesignSystemTextSecondaryDark : R.color.colorDesignSystemTextSecondary, valuePresentationModel);
        InputFilter[] filters = (InputFilter[]) d5_2.C(this.inputFilters).toArray(new InputFilter[0]);
        final EditText editText = this.valueEditText;
        editText.setFilters(filters);
        // Locked values cannot be edited, but their text is still set below.
        editText.setEnabled(!valuePresentationModel.lock);
        // Detach the previous watcher so setting the text does not report a change
        TextWatcher textChangedWatcher = this.textWatcher;
        if (textChangedWatcher != null) {
            editText.removeTextChangedListener(textChangedWatcher);
            this.textWatcher = null;
        }
        editText.setText(valuePresentationModel.value);
        setMeterTextColor(editText, meterValueAdapter.theme instanceof DarkTheme ? R.color.colorDesignSystemTextPrimaryDark : R.color.colorDesignSystemTextPrimary, valuePresentationModel);
        // The position tag is what MeterValueFocusListener compares against, so it must be set
        // before that listener can fire.
        editText.setTag(Integer.valueOf(i));
        // The field is null at this point after the removal above, so each bind attaches a fresh
        // watcher built for this bind's model.
        if (this.textWatcher == null) {
            this.textWatcher = ViewUtils.addTextChangedWatcher(editText, new ActionDummy(2, valuePresentationModel));
        }
        // Resets to the unfocused drawable so a recycled row does not keep a highlight that
        // MeterValueFocusListener left on it.
        this.valueContainer.setBackgroundResource(meterValueAdapter.theme instanceof DarkTheme ? R.drawable.background_meter_value_active_dark : R.drawable.background_meter_value_active);
        // Replaces any listener from an earlier bind with one carrying the current position.
        editText.setOnFocusChangeListener(new MeterValueFocusListener(i, this));
        // Reading and setting the cursor drawable needs API 29, so older devices keep the default
        // cursor. Without a cursor drawable a themed one is set; otherwise the existing one is
        // tinted with SRC_IN, so its shape stays and its color becomes the theme's cursor color.
        if (Build.VERSION.SDK_INT >= 29) {
            Drawable textCursorDrawable = editText.getTextCursorDrawable();
            if (textCursorDrawable == null) {
                editText.setTextCursorDrawable(editText.getContext().getDrawable(meterValueAdapter.theme instanceof DarkTheme ? R.drawable.background_input_cursor_dark : R.drawable.background_input_cursor));
            } else {
                textCursorDrawable.setColorFilter(editText.getContext().getColor(meterValueAdapter.theme instanceof DarkTheme ? R.color.colorInputCursorDark : R.color.colorInputCursor), PorterDuff.Mode.SRC_IN);
            }
        }
    }
}
