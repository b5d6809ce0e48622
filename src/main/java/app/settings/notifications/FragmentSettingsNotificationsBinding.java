/*
 * Holds the views of the notification settings layout. inflate builds the layout and hands it to
 * bind. bind casts the top view, then looks up each child by id, and fails at once with the id's
 * resource name if one is absent. The fields are final and set once from the constructor, so a
 * binding always refers to one inflated tree.
 */
package app.settings.notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.GroupsKeyValueLineListView;
import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.InfoCardView;

/** View binding of fragment_settings_notifications (the notification settings screen). */
public final class FragmentSettingsNotificationsBinding implements ViewBinding {
    /**
     * The inflated top view; the same object is also stored in rootLayout.
     */
    public final RelativeLayout root;
    public final AppTopBarView appTopBarView;
    public final RelativeLayout rootLayout;
    /**
     * Looked up by the id contentVG.
     */
    public final NestedScrollView contentScroll;
    public final TextView emptyData;
    public final InfoCardView infoView;
    public final GroupsKeyValueLineListView notificationsGroupsKeyValuesView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentSettingsNotificationsBinding(RelativeLayout root, AppTopBarView appTopBarView, RelativeLayout rootLayout,
            NestedScrollView contentScroll, TextView emptyData, InfoCardView infoView,
            GroupsKeyValueLineListView notificationsGroupsKeyValuesView, ProgressBar progressBar,
            SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.appTopBarView = appTopBarView;
        this.rootLayout = rootLayout;
        this.contentScroll = contentScroll;
        this.emptyData = emptyData;
        this.infoView = infoView;
        this.notificationsGroupsKeyValuesView = notificationsGroupsKeyValuesView;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    public static FragmentSettingsNotificationsBinding inflate(LayoutInflater inflater) {
        // No parent: the view is built detached, with no layout params taken from a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentSettingsNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is always passed so the inflater returns the layout's own top view and not the
        // parent; the parent, when given, still supplies layout params.
        View view = inflater.inflate(R.layout.fragment_settings_notifications, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentSettingsNotificationsBinding bind(View view) {
        // The layout's top view has to be a RelativeLayout, or the cast throws.
        RelativeLayout rootLayout = (RelativeLayout) view;
        // The arguments follow the constructor's parameter order, with rootLayout passed both as
        // root and as rootLayout.
        return new FragmentSettingsNotificationsBinding(rootLayout,
                require(view, R.id.appTopBarView), rootLayout,
                require(view, R.id.contentVG), require(view, R.id.emptyData), require(view, R.id.infoView),
                require(view, R.id.notificationsGroupsKeyValuesView), require(view, R.id.progressBar),
                require(view, R.id.swipeRefreshLayout));
    }

    private static <T extends View> T require(View root, int id) {
        // Searches the children of root for the id and gives null when none has it.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // Names the missing view by resource name, so a layout without the id fails here at
            // bind time rather than later at first use.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
