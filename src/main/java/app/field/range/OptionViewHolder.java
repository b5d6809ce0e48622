/*
 * Holds the views of one range option cell and colors it by its place in the list, its checked
 * flag and the owning adapter's theme. The constructor looks up the label and both divider views
 * once; OptionRangeAdapter sets divider visibility and label text, then calls bind for background
 * and text color.
 */
package app.field.range;

import android.view.View;
import android.widget.TextView;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.form_v2.Option;

import com.google.android.gms.internal.measurement.d5_2;

import recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import themes.DarkTheme;
import themes.Theme;

public final class OptionViewHolder extends BaseViewHolder {
    public final TextView optionText;
    public final View leftDividerView;
    public final View rightDividerView;

    /**
     * Back reference read at every bind for the options list and the current theme.
     */
    public final OptionRangeAdapter adapter;

    public OptionViewHolder(OptionRangeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View optionView = view.findViewById(R.id.optionTV);
        // Throws at creation if the inflated layout lacks the id, instead of failing later during
        // bind.
        Intrinsics.checkNotNullExpressionValue(optionView, "findViewById(...)");
        this.optionText = (TextView) optionView;

        View leftView = view.findViewById(R.id.dividerLeftView);
        Intrinsics.checkNotNullExpressionValue(leftView, "findViewById(...)");
        this.leftDividerView = leftView;

        View rightView = view.findViewById(R.id.dividerRightView);
        Intrinsics.checkNotNullExpressionValue(rightView, "findViewById(...)");
        this.rightDividerView = rightView;
    }

    /**
     * Edge cells get rounded drawables through setBackgroundResource, middle cells a color
     * resolved through the context and set with setBackgroundColor. Each drawable depends on the
     * checked flag and on whether the theme is a DarkTheme; for example a checked first cell under
     * a dark theme gets first_rounded_selected_dark.
     */
    public final void bind(Option option, int position) {
        int background = 0;
        boolean isFirst = position == 0;
        boolean isLast = position == d5_2.s(adapter.options);
        View view = this.itemView;
        TextView textView = this.optionText;
        // The first and last options get rounded backgrounds, the others a flat color.
        if (isFirst) {
            Theme theme = adapter.theme;
            if (option.isChecked()) {
                background = theme instanceof DarkTheme ? R.drawable.background_field_range_item_first_rounded_selected_dark : R.drawable.background_field_range_item_first_rounded_selected;
            } else {
                background = theme instanceof DarkTheme ? R.drawable.background_field_range_item_first_rounded_dark : R.drawable.background_field_range_item_first_rounded;
            }
            textView.setBackgroundResource(background);
        } else if (isLast) {
            Theme theme = adapter.theme;
            if (option.isChecked()) {
                background = theme instanceof DarkTheme ? R.drawable.background_field_range_item_last_rounded_selected_dark : R.drawable.background_field_range_item_last_rounded_selected;
            } else {
                background = theme instanceof DarkTheme ? R.drawable.background_field_range_item_last_rounded_dark : R.drawable.background_field_range_item_last_rounded;
            }
            textView.setBackgroundResource(background);
        } else {
            if (option.isChecked()) {
                background = adapter.theme instanceof DarkTheme ? R.color.colorBackgroundFieldSelectingDark : R.color.colorBackgroundFieldSelecting;
            } else {
                // Unchecked middle cells are transparent, letting the parent background show
                // through.
                background = android.R.color.transparent;
            }
            textView.setBackgroundColor(view.getContext().getColor(background));
        }
        Theme theme = adapter.theme;
        // Checked text takes the other theme's primary color: under a dark theme an unchecked cell
        // uses the dark primary text color and a checked one the regular primary color, and the
        // reverse under any other theme.
        int checkedColor = theme instanceof DarkTheme ? R.color.colorDesignSystemTextPrimary : R.color.colorDesignSystemTextPrimaryDark;
        int textColor = theme instanceof DarkTheme ? R.color.colorDesignSystemTextPrimaryDark : R.color.colorDesignSystemTextPrimary;
        if (option.isChecked()) {
            textColor = checkedColor;
        }
        textView.setTextColor(view.getContext().getColor(textColor));
    }
}
