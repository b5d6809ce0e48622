/*
 * Wraps an inflated fragment_pin_code view tree, giving typed access to the pad's container,
 * title, dots row, keypad, side button and backspace button. The inflate overloads build the tree
 * and pass it to bind. bind finds each view in a fixed order and only then calls the private
 * constructor, so every view field of a constructed binding is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.selratra.ru.selratra.R;

/**
 * View binding of the pin code pad (layout fragment_pin_code): title, pin dots, keypad rows and
 * the side and backspace buttons.
 */
public final class ChangePasswordBinding implements ViewBinding {
    /**
     * rootView and root are the same FrameLayout; getRoot returns rootView to satisfy ViewBinding.
     */
    private final FrameLayout rootView;
    public final FrameLayout root;
    public final LinearLayout container;
    public final TextView title;
    public final LinearLayout dots;
    public final LinearLayout keypad;
    public final FrameLayout sideContainer;
    public final ImageView sideIcon;
    public final FrameLayout backspaceContainer;
    public final ImageView backspace;

    /**
     * Receives views that bind has already checked; it does no lookups of its own.
     */
    private ChangePasswordBinding(FrameLayout rootView, LinearLayout container, TextView title, LinearLayout dots,
            LinearLayout keypad, FrameLayout sideContainer, ImageView sideIcon, FrameLayout backspaceContainer,
            ImageView backspace) {
        this.rootView = rootView;
        this.root = rootView;
        this.container = container;
        this.title = title;
        this.dots = dots;
        this.keypad = keypad;
        this.sideContainer = sideContainer;
        this.sideIcon = sideIcon;
        this.backspaceContainer = backspaceContainer;
        this.backspace = backspace;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the view to parent by hand only when asked, so bind always gets
     * the layout's own root; attachToParent true needs a non-null parent.
     */
    public static ChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pin_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the pad's views; a missing one throws, naming its id. */
    public static ChangePasswordBinding bind(View rootView) {
        // id is overwritten before each lookup, so when a check fails it still holds the id that
        // was missing. For example, if container and title are found but dots is not, id is
        // R.id.dots and the error names dots; the lookups after it are never made.
        int id = R.id.container;
        LinearLayout container = rootView.findViewById(id);
        if (container != null) {
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title != null) {
                id = R.id.dots;
                LinearLayout dots = rootView.findViewById(id);
                if (dots != null) {
                    id = R.id.keypad;
                    LinearLayout keypad = rootView.findViewById(id);
                    if (keypad != null) {
                        id = R.id.sideContainer;
                        FrameLayout sideContainer = rootView.findViewById(id);
                        if (sideContainer != null) {
                            id = R.id.sideIcon;
                            ImageView sideIcon = rootView.findViewById(id);
                            if (sideIcon != null) {
                                id = R.id.backspaceContainer;
                                FrameLayout backspaceContainer = rootView.findViewById(id);
                                if (backspaceContainer != null) {
                                    id = R.id.backspace;
                                    ImageView backspace = rootView.findViewById(id);
                                    if (backspace != null) {
                                        // The cast needs the layout root to be a FrameLayout,
                                        // otherwise it throws ClassCastException.
                                        return new ChangePasswordBinding((FrameLayout) rootView, container, title, dots, keypad,
                                                sideContainer, sideIcon, backspaceContainer, backspace);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's full resource name (package, type and entry), which makes
        // the message readable rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
