/*
 * Gives typed access to the views of the fragment_profile layout. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id and either returns a binding holding
 * all of them or throws naming the first id not found. The app bar layout is only checked for
 * presence and is not kept. The root is stored twice, as the private root and as the public
 * rootLayout. Every field is final and set once in the constructor, so a binding always refers to
 * the tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.selratra.ru.selratra.R;

import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;
import ru.selratra.sdk.uikit.view.KeyValueLineListView;

/**
 * View binding of fragment_profile under the name R8 gave it: the top bar, the profile rows list,
 * the change-password, delete-account and logout rows, the FCM debug label, progress and error
 * views. The root is also held as rootLayout.
 */
public final class FragmentNotificationDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot; when built through bind this is the same object as rootLayout.
     */
    private final RelativeLayout rootView;
    public final AppTopBarView appTopBarView;
    public final TextView changePasswordTV;
    public final RelativeLayout rootLayout;
    public final KeyValueLineListView contentKeyValueList;
    public final TextView debugFcmTV;
    public final TextView deleteAccountTV;
    public final GlobalErrorView globalErrorView;
    public final TextView logoutTV;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Stores the given views as they are, with no null checks; only bind guarantees that every
     * view is present.
     */
    public FragmentNotificationDetailsBinding(RelativeLayout rootView, AppTopBarView appTopBarView,
            TextView changePasswordTV, RelativeLayout rootLayout, KeyValueLineListView contentKeyValueList,
            TextView debugFcmTV, TextView deleteAccountTV, GlobalErrorView globalErrorView, TextView logoutTV,
            ProgressBar progressBar, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.appTopBarView = appTopBarView;
        this.changePasswordTV = changePasswordTV;
        this.rootLayout = rootLayout;
        this.contentKeyValueList = contentKeyValueList;
        this.debugFcmTV = debugFcmTV;
        this.deleteAccountTV = deleteAccountTV;
        this.globalErrorView = globalErrorView;
        this.logoutTV = logoutTV;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is always told not to attach, and the view is added by hand only when
     * attachToParent is true. parent must therefore be non-null in that case or addView throws,
     * while a parent can still supply layout params during inflation.
     */
    public static FragmentNotificationDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated fragment_profile; a missing view throws and names its id. */
    public static FragmentNotificationDetailsBinding bind(View rootView) {
        // id always holds the id currently being looked up, so when a check fails the exception
        // below names exactly that view; for example, if deleteAccountTV is absent, the nesting
        // falls through with id equal to R.id.deleteAccountTV.
        int id = R.id.appTopBarLayout;
        // The AppBarLayout must exist for binding to succeed, but it is stored in no field.
        if (ViewBindings.<AppBarLayout>findChildViewById(rootView, id) != null) {
            id = R.id.appTopBarView;
            AppTopBarView appTopBarView = ViewBindings.findChildViewById(rootView, id);
            if (appTopBarView != null) {
                id = R.id.changePasswordTV;
                TextView changePasswordTV = ViewBindings.findChildViewById(rootView, id);
                if (changePasswordTV != null) {
                    // The root itself is cast rather than looked up, because findChildViewById
                    // searches only below the given view. A root that is not a RelativeLayout
                    // gives a ClassCastException here, not the missing-view exception.
                    RelativeLayout rootLayout = (RelativeLayout) rootView;
                    id = R.id.contentKeyValueList;
                    KeyValueLineListView contentKeyValueList = ViewBindings.findChildViewById(rootView, id);
                    if (contentKeyValueList != null) {
                        id = R.id.debugFcmTV;
                        TextView debugFcmTV = ViewBindings.findChildViewById(rootView, id);
                        if (debugFcmTV != null) {
                            id = R.id.deleteAccountTV;
                            TextView deleteAccountTV = ViewBindings.findChildViewById(rootView, id);
                            if (deleteAccountTV != null) {
                                id = R.id.globalErrorView;
                                GlobalErrorView globalErrorView = ViewBindings.findChildViewById(rootView, id);
                                if (globalErrorView != null) {
                                    id = R.id.logoutTV;
                                    TextView logoutTV = ViewBindings.findChildViewById(rootView, id);
                                    if (logoutTV != null) {
                                        id = R.id.progressBar;
                                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                        if (progressBar != null) {
                                            id = R.id.swipeRefresh;
                                            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                                            if (swipeRefresh != null) {
                                                // rootLayout fills both the private root slot and
                                                // the public rootLayout field.
                                                return new FragmentNotificationDetailsBinding(rootLayout, appTopBarView,
                                                        changePasswordTV, rootLayout, contentKeyValueList, debugFcmTV,
                                                        deleteAccountTV, globalErrorView, logoutTV, progressBar, swipeRefresh);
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
        // Reached from any failed check; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
