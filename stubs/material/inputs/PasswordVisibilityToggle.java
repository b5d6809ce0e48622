// Stand-in for material's password-toggle end icon of a TextInputLayout (PasswordToggleEndIconDelegate, package-private in 1.4.0): the password field it shows or hides and the end-icon refresh after toggling.
package inputs;

import android.widget.EditText;

/** Password-visibility end icon of a text input: passwordView is the field whose transformation it switches (null before one is attached); notifyChanged refreshes the icon afterwards. */
public abstract class PasswordVisibilityToggle {
    public EditText passwordView;

    public abstract void notifyChanged();
}
