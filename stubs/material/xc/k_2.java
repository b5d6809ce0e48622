// Stand-in for material's DropdownMenuEndIconDelegate (package-private in material, missing from 1.4.0's public API).
package xc;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/** The dropdown end icon of a TextInputLayout under the name R8 gave it: l is editTextHasFocus, m dropdownPopupDirty, p refreshIconState, s setEndIconChecked. */
public class k_2 {
    public final TextInputLayout textInputLayout;
    public AutoCompleteTextView autoCompleteView;
    public boolean l;
    public boolean m;
    private boolean endIconChecked;

    public k_2(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    /** Marks the end icon activated while the field has focus. */
    public void p() {
        textInputLayout.setEndIconActivated(l);
    }

    /** Sets the arrow's checked (open) state and redraws it when it changes. */
    public void s(boolean checked) {
        if (endIconChecked != checked) {
            endIconChecked = checked;
            textInputLayout.refreshEndIconDrawableState();
        }
    }
}
