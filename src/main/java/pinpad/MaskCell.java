package pinpad;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/** One slot of a PIN mask: empty, the entered digit, or a dot once masked; error and selection tint it. */
public class MaskCell extends TextView {
    private static final int COLOR_EMPTY = 0xFFBDBDBD;
    private static final int COLOR_FILLED = 0xFF212121;
    private static final int COLOR_SELECTED = 0xFF1E88E5;
    private static final int COLOR_ERROR = 0xFFE53935;

    /** The entered digit, or -1 while the slot is empty. */
    public int digit = -1;
    public boolean selected;
    public boolean error;
    /** When set, a filled slot shows a dot instead of its digit. */
    public boolean masked;

    public MaskCell(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        refresh();
    }

    public boolean isFilled() {
        return digit >= 0;
    }

    /** Redraws the slot from its state. */
    public void refresh() {
        setText(isFilled() ? (masked ? "\u2022" : String.valueOf(digit)) : "");
        int color = error ? COLOR_ERROR : selected ? COLOR_SELECTED : isFilled() ? COLOR_FILLED : COLOR_EMPTY;
        setTextColor(color);
        GradientDrawable underline = new GradientDrawable();
        underline.setStroke(2, color);
        setBackground(underline);
    }
}
