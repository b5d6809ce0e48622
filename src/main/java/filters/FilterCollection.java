package filters;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filter of a meter value field (kind 0): keeps the text a decimal number with a '.'
 * separator (the values are sent through Double.parseDouble) and at most six fraction digits, the
 * precision meter values are shown with.
 */
public final class FilterCollection implements InputFilter {
    private static final Pattern DECIMAL = Pattern.compile("\\d*(\\.\\d{0,6})?");

    public final int kind;

    public FilterCollection(int kind) {
        this.kind = kind;
    }

    /** Returns null to accept the edit, or "" to drop the inserted text when the result would not be a valid value. */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        return DECIMAL.matcher(result).matches() ? null : "";
    }
}
