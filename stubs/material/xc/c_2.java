// Stand-in for material's ClearTextEndIconDelegate (package-private in material, missing from 1.4.0's public API).
package xc;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** The clear-text end icon of a TextInputLayout under the name R8 gave it: s shows or hides the icon, t says whether it should show. */
public class c_2 {
    public final TextInputLayout textInputLayout;

    public c_2(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    /** Shows or hides the clear icon (animateIcon). */
    public void s(boolean show) {
        if (textInputLayout.isEndIconVisible() != show) {
            textInputLayout.setEndIconVisible(show);
        }
    }

    /** True while the field has focus and holds text (shouldBeVisible). */
    public boolean t() {
        EditText editText = textInputLayout.getEditText();
        return editText != null && editText.hasFocus() && editText.getText().length() > 0;
    }
}
