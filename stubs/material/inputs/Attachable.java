// Stand-in for a material end icon of a TextInputLayout that attaches itself to the field when its icon is clicked (package-private delegates in 1.4.0).
package inputs;

/** End icon of a text input that attaches its behaviour to the field when clicked. */
public interface Attachable {
    void attach();
}
