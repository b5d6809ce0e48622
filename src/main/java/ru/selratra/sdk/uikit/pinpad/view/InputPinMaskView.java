package ru.selratra.sdk.uikit.pinpad.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.HashMap;

import pinpad.MaskCell;

/** The row of PIN slots a pin pad writes into; cells maps slot index to its MaskCell. */
public class InputPinMaskView extends LinearLayout {
    public static final int PIN_LENGTH = 4;

    public final HashMap<Integer, MaskCell> cells = new HashMap<>();

    public InputPinMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < PIN_LENGTH; i++) {
            MaskCell cell = new MaskCell(context);
            cells.put(i, cell);
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        update();
    }

    /** Puts the digit into the lowest empty slot; a full mask ignores it. */
    public void set(int digit) {
        for (int i = 0; i < cells.size(); i++) {
            MaskCell cell = cells.get(i);
            if (cell != null && !cell.isFilled()) {
                cell.digit = digit;
                break;
            }
        }
        update();
    }

    /** Marks the lowest empty slot as selected and redraws every slot. */
    public void update() {
        boolean selectionPlaced = false;
        for (int i = 0; i < cells.size(); i++) {
            MaskCell cell = cells.get(i);
            if (cell == null) {
                continue;
            }
            cell.selected = !selectionPlaced && !cell.isFilled();
            selectionPlaced |= cell.selected;
            cell.refresh();
        }
    }

    /** Shows the error on every slot, or clears it when message is null; shake moves the row once. */
    public void setError(String message, boolean shake) {
        boolean hasError = message != null;
        for (MaskCell cell : cells.values()) {
            cell.error = hasError;
            cell.refresh();
        }
        setContentDescription(message);
        if (hasError && shake) {
            ObjectAnimator.ofFloat(this, "translationX", 0f, 16f, -16f, 8f, -8f, 0f).setDuration(300L).start();
        }
    }
}
