// Stand-in for material's clear-text end icon of a TextInputLayout (ClearTextEndIconDelegate, package-private in 1.4.0): the field it clears and the end-icon refresh after clearing.
package inputs;

import android.widget.EditText;

/** Clear-text end icon of a text input: editText is the field it clears (null before one is attached); notifyChanged refreshes the icon afterwards. */
public abstract class ClearableInput {
    public EditText editText;

    public abstract void notifyChanged();
}
