/*
 * Gives typed access to fragment_pin_code_protection. bind finds the container with id
 * bindingContainerPinCodeVG and wraps it in a nested ChangePasswordBinding, then requires the
 * forgot text and casts the root to ScrollView. The ScrollView root is stored twice, as rootView
 * and as scrollView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.ChangePasswordBinding;
import app.selratra.ru.selratra.R;

/** View binding of fragment_pin_code_protection.xml: the scrolling root, the pin pad inside it and the "forgot" text. */
public final class FragmentPinCodeBinding implements ViewBinding {
    private final ScrollView rootView;
    /**
     * A nested binding built over the container child found by bind, not over the root.
     */
    public final ChangePasswordBinding containerBinding;
    /**
     * The root itself, the same object returned by getRoot.
     */
    public final ScrollView scrollView;
    public final TextView forgotTextView;

    public FragmentPinCodeBinding(ScrollView rootView, ChangePasswordBinding containerBinding, ScrollView scrollView,
            TextView forgotTextView) {
        this.rootView = rootView;
        this.containerBinding = containerBinding;
        this.scrollView = scrollView;
        this.forgotTextView = forgotTextView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no parent layout params apply and nothing is attached.
     */
    public static FragmentPinCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because the view is added with addView
     * after detached inflation.
     */
    public static FragmentPinCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pin_code_protection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The container is bound as a nested binding before forgotTextView is looked up. id changes
     * only after that step, so a missing container is reported under bindingContainerPinCodeVG.
     */
    public static FragmentPinCodeBinding bind(View view) {
        int id = R.id.bindingContainerPinCodeVG;
        View container = ViewBindings.findChildViewById(view, id);
        if (container != null) {
            ChangePasswordBinding containerBinding = ChangePasswordBinding.bind(container);
            id = R.id.forgotTextView;
            TextView forgotTextView = ViewBindings.findChildViewById(view, id);
            if (forgotTextView != null) {
                ScrollView scrollView = (ScrollView) view;
                // The same ScrollView fills both rootView and scrollView.
                return new FragmentPinCodeBinding(scrollView, containerBinding, scrollView, forgotTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
