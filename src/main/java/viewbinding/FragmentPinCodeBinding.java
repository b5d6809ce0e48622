package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.selratra.ru.selratra.R;

import ru.selratra.sdk.uikit.view.SettingsSwitchableListView;

/** View binding of the settings details content (bindingContainerContentVG in fragment_settings_details_requestable.xml): the scroll view, its title and its switchable list. */
public final class FragmentPinCodeBinding implements ViewBinding {
    public final NestedScrollView scrollView;
    public final SettingsSwitchableListView switchableListView;
    public final TextView titleView;

    /** kind is the merged binding's layout kind; 23 is the settings details content, the only one built. */
    public FragmentPinCodeBinding(NestedScrollView scrollView, SettingsSwitchableListView switchableListView, TextView titleView, int kind) {
        this.scrollView = scrollView;
        this.switchableListView = switchableListView;
        this.titleView = titleView;
    }

    @Override
    public NestedScrollView getRoot() {
        return scrollView;
    }

    public static FragmentPinCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPinCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_details_requestable, parent, false);
        // The content leaves the screen's layout it is declared in, so its root has no parent.
        View content = root.findViewById(R.id.bindingContainerContentVG);
        ((ViewGroup) content.getParent()).removeView(content);
        if (attachToParent) {
            parent.addView(content);
        }
        return bind(content);
    }

    public static FragmentPinCodeBinding bind(View view) {
        int id = R.id.switchableListView;
        SettingsSwitchableListView switchableListView = ViewBindings.findChildViewById(view, id);
        if (switchableListView != null) {
            id = R.id.titleTV;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                return new FragmentPinCodeBinding((NestedScrollView) view, switchableListView, titleView, 23);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
