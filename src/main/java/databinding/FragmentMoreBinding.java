/*
 * Binds the views of fragment_more by id. inflate loads the layout and hands its top view to bind.
 * bind looks up each required child in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. Callers reach the views through the public final fields,
 * which are non-null whenever bind returns normally.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.SettingItemView;

import ru.selratra.sdk.uikit.view.GlobalErrorV2View;

/**
 * View binding of fragment_more, the "More" tab: the list of the other menu sections, the fixed
 * profile, notifications, settings and support rows, the version label, progress and error views.
 */
public final class FragmentMoreBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, as ViewBinding requires.
     */
    private final RelativeLayout rootView;
    public final NestedScrollView containerScreen;
    public final GlobalErrorV2View globalErrorV2View;
    public final SettingItemView notificationsSettingItemView;
    public final RecyclerView otherTabsRecyclerView;
    public final SettingItemView profileSettingItemView;
    public final ProgressBar progressBar;
    public final SettingItemView settingsSettingItemView;
    public final SettingItemView supportSettingItemView;
    public final TextView versionTV;

    /**
     * Stores the given views without checking them; bind checks each one before calling this.
     */
    public FragmentMoreBinding(RelativeLayout rootView, NestedScrollView containerScreen,
            GlobalErrorV2View globalErrorV2View, SettingItemView notificationsSettingItemView,
            RecyclerView otherTabsRecyclerView, SettingItemView profileSettingItemView, ProgressBar progressBar,
            SettingItemView settingsSettingItemView, SettingItemView supportSettingItemView, TextView versionTV) {
        this.rootView = rootView;
        this.containerScreen = containerScreen;
        this.globalErrorV2View = globalErrorV2View;
        this.notificationsSettingItemView = notificationsSettingItemView;
        this.otherTabsRecyclerView = otherTabsRecyclerView;
        this.profileSettingItemView = profileSettingItemView;
        this.progressBar = progressBar;
        this.settingsSettingItemView = settingsSettingItemView;
        this.supportSettingItemView = supportSettingItemView;
        this.versionTV = versionTV;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, parent must be non-null, since it receives addView.
     */
    public static FragmentMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent only supplies layout params; attaching,
        // when asked for, happens in the next step.
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the layout's top view, which must be a RelativeLayout for the cast in bind
        // to succeed.
        return bind(root);
    }

    /** Binds an inflated fragment_more; a missing view throws and names its id. */
    public static FragmentMoreBinding bind(View rootView) {
        // id always holds the id being looked up, so when a lookup fails the throw at the end
        // reports that id. For example, if globalErrorV2View is missing, id is still
        // R.id.globalErrorV2View when control falls out of the nested checks, and the message
        // names it.
        int id = R.id.containerContentVG;
        // containerContentVG is checked first, so a layout without it fails before any other
        // lookup.
        if (ViewBindings.<LinearLayout>findChildViewById(rootView, id) != null) {
            id = R.id.containerScreenVG;
            NestedScrollView containerScreen = ViewBindings.findChildViewById(rootView, id);
            if (containerScreen != null) {
                id = R.id.globalErrorV2View;
                GlobalErrorV2View globalErrorV2View = ViewBindings.findChildViewById(rootView, id);
                if (globalErrorV2View != null) {
                    id = R.id.notificationsSettingItemView;
                    SettingItemView notificationsSettingItemView = ViewBindings.findChildViewById(rootView, id);
                    if (notificationsSettingItemView != null) {
                        id = R.id.otherTabsRecyclerView;
                        // Lookups short-circuit: once one returns null, the later views are never
                        // searched.
                        RecyclerView otherTabsRecyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (otherTabsRecyclerView != null) {
                            id = R.id.profileSettingItemView;
                            SettingItemView profileSettingItemView = ViewBindings.findChildViewById(rootView, id);
                            if (profileSettingItemView != null) {
                                id = R.id.progressBar;
                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                if (progressBar != null) {
                                    id = R.id.settingsSettingItemView;
                                    SettingItemView settingsSettingItemView = ViewBindings.findChildViewById(rootView, id);
                                    if (settingsSettingItemView != null) {
                                        id = R.id.supportSettingItemView;
                                        SettingItemView supportSettingItemView = ViewBindings.findChildViewById(rootView, id);
                                        if (supportSettingItemView != null) {
                                            id = R.id.versionTV;
                                            TextView versionTV = ViewBindings.findChildViewById(rootView, id);
                                            if (versionTV != null) {
                                                // All lookups succeeded; the cast throws
                                                // ClassCastException if the layout's top view is not
                                                // a RelativeLayout.
                                                return new FragmentMoreBinding((RelativeLayout) rootView, containerScreen,
                                                        globalErrorV2View, notificationsSettingItemView,
                                                        otherTabsRecyclerView, profileSettingItemView, progressBar,
                                                        settingsSettingItemView, supportSettingItemView, versionTV);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
