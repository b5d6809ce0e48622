/*
 * Ties MainActivity's layout to typed view fields, so code reads the toolbar buttons, the bottom
 * navigation and the error views without its own findViewById calls. Only the static bind creates
 * an instance. It looks up each required child by id in a fixed order, stops at the first one that
 * is absent and throws naming it; otherwise it hands all the found views to the private
 * constructor. inflate only inflates the layout and then goes through bind. Every field is final
 * and set once, so a binding stays tied to the one view tree it was built from.
 */
package app.selratra.ru.selratra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.selratra.ru.selratra.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.selratra.sdk.uikit.view.AppNotificationView;
import ru.selratra.sdk.uikit.view.GlobalErrorV2View;
import ru.selratra.sdk.uikit.view.LocalErrorView;

/**
 * View binding of activity_main, MainActivity's layout: the toolbar, the bottom navigation and
 * the notification and error views its code and its fragments read.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The inflated layout's own root, returned by getRoot. bind casts the view it is given to
     * RelativeLayout, so a layout whose root is another type fails there with ClassCastException.
     */
    private final RelativeLayout rootView;
    /**
     * The same object as rootView, not a child: the constructor assigns both from one argument, so
     * bind never looks it up by id.
     */
    public final RelativeLayout mainRoot;
    public final AppBarLayout appBarLayout;
    public final ImageView mainToolbarAction;
    public final TextView mainToolbarTitle;
    public final ImageView mainToolbarTorch;
    public final ImageView mainToolbarEdit;
    public final ImageView mainToolbarDelete;
    public final LocalErrorView localErrorView;
    public final View dividerNavigationView;
    public final BottomNavigationView mainBottomNavigationView;
    public final AppNotificationView appNotificationView;
    public final GlobalErrorV2View globalErrorV2View;

    /**
     * Private, so callers get a binding only through bind, which passes every view non-null.
     */
    private ActivityMainBinding(RelativeLayout rootView, AppBarLayout appBarLayout, ImageView mainToolbarAction,
            TextView mainToolbarTitle, ImageView mainToolbarTorch, ImageView mainToolbarEdit,
            ImageView mainToolbarDelete, LocalErrorView localErrorView, View dividerNavigationView,
            BottomNavigationView mainBottomNavigationView, AppNotificationView appNotificationView,
            GlobalErrorV2View globalErrorV2View) {
        this.rootView = rootView;
        this.mainRoot = rootView;
        this.appBarLayout = appBarLayout;
        this.mainToolbarAction = mainToolbarAction;
        this.mainToolbarTitle = mainToolbarTitle;
        this.mainToolbarTorch = mainToolbarTorch;
        this.mainToolbarEdit = mainToolbarEdit;
        this.mainToolbarDelete = mainToolbarDelete;
        this.localErrorView = localErrorView;
        this.dividerNavigationView = dividerNavigationView;
        this.mainBottomNavigationView = mainBottomNavigationView;
        this.appNotificationView = appNotificationView;
        this.globalErrorV2View = globalErrorV2View;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /** Inflates activity_main without a parent. */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is attached to
        // nothing, so the caller must attach getRoot() itself.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /** Binds an inflated activity_main; a missing view throws and names its id. */
    public static ActivityMainBinding bind(View rootView) {
        // id is reassigned just before each lookup, so when a lookup returns null and control
        // falls through to the throw, id still holds that view's id. For example, if the app bar
        // and the action button are found but the title is not, id is R.id.main_toolbar_title and
        // the message names it.
        int id = R.id.appBarLayout;
        // The checks nest in the same order as these lookups, so the first missing view in that
        // order is the one reported, even if later ones are missing too.
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.main_toolbar_action;
            ImageView mainToolbarAction = ViewBindings.findChildViewById(rootView, id);
            if (mainToolbarAction != null) {
                id = R.id.main_toolbar_title;
                TextView mainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
                if (mainToolbarTitle != null) {
                    id = R.id.main_toolbar_torch;
                    ImageView mainToolbarTorch = ViewBindings.findChildViewById(rootView, id);
                    if (mainToolbarTorch != null) {
                        id = R.id.main_toolbar_edit;
                        ImageView mainToolbarEdit = ViewBindings.findChildViewById(rootView, id);
                        if (mainToolbarEdit != null) {
                            id = R.id.main_toolbar_delete;
                            ImageView mainToolbarDelete = ViewBindings.findChildViewById(rootView, id);
                            if (mainToolbarDelete != null) {
                                id = R.id.localErrorView;
                                LocalErrorView localErrorView = ViewBindings.findChildViewById(rootView, id);
                                if (localErrorView != null) {
                                    id = R.id.divider_navigation_view;
                                    View dividerNavigationView = ViewBindings.findChildViewById(rootView, id);
                                    if (dividerNavigationView != null) {
                                        id = R.id.main_bottom_navigation_view;
                                        BottomNavigationView mainBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
                                        if (mainBottomNavigationView != null) {
                                            id = R.id.app_notification_view;
                                            AppNotificationView appNotificationView = ViewBindings.findChildViewById(rootView, id);
                                            if (appNotificationView != null) {
                                                id = R.id.globalErrorV2View;
                                                GlobalErrorV2View globalErrorV2View = ViewBindings.findChildViewById(rootView, id);
                                                if (globalErrorV2View != null) {
                                                    // Reached only when all eleven child lookups
                                                    // returned a view; the cast of rootView to
                                                    // RelativeLayout happens only here, after the
                                                    // lookups.
                                                    return new ActivityMainBinding((RelativeLayout) rootView, appBarLayout,
                                                            mainToolbarAction, mainToolbarTitle, mainToolbarTorch,
                                                            mainToolbarEdit, mainToolbarDelete, localErrorView,
                                                            dividerNavigationView, mainBottomNavigationView,
                                                            appNotificationView, globalErrorV2View);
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
        }
        // Any failed check falls through the nested ifs to here. getResourceName turns the numeric
        // id into its full resource name for the message, and the NullPointerException means the
        // inflated layout lacks a view this binding requires.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
