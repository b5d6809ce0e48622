/*
 * Binds the values container inside fragment_settings_requestable. inflate loads the whole layout,
 * then bind looks up the container by id and requires its valuesVV child. The binding's root is
 * therefore that container, not the layout's top view.
 */
package containers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.ValuesView;

/** View binding of the settings values container (bindingContainerContentVG in fragment_settings_requestable.xml): the container and its values view. */
public final class BindingContainerContentBinding implements ViewBinding {
    public final LinearLayout container;
    public final ValuesView valuesView;

    /** kind is the merged binding's layout kind; 0 is the settings values container, the only one built. */
    public BindingContainerContentBinding(LinearLayout container, int kind, ValuesView valuesView) {
        this.container = container;
        this.valuesView = valuesView;
    }

    @Override
    public LinearLayout getRoot() {
        return container;
    }

    public static BindingContainerContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BindingContainerContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params and the addView
        // below decides attachment.
        View root = inflater.inflate(R.layout.fragment_settings_requestable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding wraps the container found by id inside the inflated layout, so getRoot
        // returns that container rather than root.
        return bind(root.findViewById(R.id.bindingContainerContentVG));
    }

    public static BindingContainerContentBinding bind(View view) {
        ValuesView valuesView = ViewBindings.findChildViewById(view, R.id.valuesVV);
        // A missing valuesVV fails here, with its resource name in the message, instead of leaving
        // a null field.
        if (valuesView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.valuesVV));
        }
        return new BindingContainerContentBinding((LinearLayout) view, 0, valuesView);
    }
}
