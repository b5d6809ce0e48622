/*
 * Binds the inflated login layout to typed references of its seven views, so callers reach them
 * without repeated id lookups. The constructor is private, so inflate is the only way to get a
 * binding. It inflates the layout, finds each required child by id in a fixed order, and builds
 * the binding only when all six children exist. Otherwise it throws, naming the first id it could
 * not find.
 */
package loginbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import app.selratra.ru.selratra.R;

import ru.selratra.sdk.uikit.view.LocalErrorView;
import ru.selratra.sdk.uikit.view.LoginCredentialsView;

/**
 * View binding of activity_login, the login screen (R8 gave it this name): the views LoginActivity
 * and its actions read.
 */
public final class FragmentBinding {
    /**
     * The layout's top view, taken from the inflated root by a cast, so the layout's root element
     * must be a RelativeLayout.
     */
    public final RelativeLayout root;
    public final ImageView imageView;
    public final RelativeLayout formLayout;
    public final ImageView logoView;
    public final LoginCredentialsView loginCredentialsView;
    public final ProgressBar progressBar;
    public final LocalErrorView localErrorView;

    private FragmentBinding(RelativeLayout root, ImageView imageView, RelativeLayout formLayout, ImageView logoView,
                            LoginCredentialsView loginCredentialsView, ProgressBar progressBar, LocalErrorView localErrorView) {
        this.root = root;
        this.imageView = imageView;
        this.formLayout = formLayout;
        this.logoView = logoView;
        this.loginCredentialsView = loginCredentialsView;
        this.progressBar = progressBar;
        this.localErrorView = localErrorView;
    }

    /**
     * Inflates activity_login without a parent. A missing view throws and names its id; logoView
     * is looked up before the credentials view, whose own layout has a logoView too.
     */
    public static FragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the call returns the layout's own root view,
        // attached to nothing.
        View root = inflater.inflate(R.layout.activity_login, null, false);
        // id is reassigned before each lookup so that, when a lookup returns null, the exception
        // below reports the id that failed.
        int id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(root, id);
        if (imageView != null) {
            id = R.id.formLayout;
            RelativeLayout formLayout = ViewBindings.findChildViewById(root, id);
            if (formLayout != null) {
                id = R.id.logoView;
                ImageView logoView = ViewBindings.findChildViewById(root, id);
                if (logoView != null) {
                    id = R.id.loginCredentialsView;
                    LoginCredentialsView loginCredentialsView = ViewBindings.findChildViewById(root, id);
                    if (loginCredentialsView != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
                        if (progressBar != null) {
                            id = R.id.localErrorView;
                            LocalErrorView localErrorView = ViewBindings.findChildViewById(root, id);
                            if (localErrorView != null) {
                                return new FragmentBinding((RelativeLayout) root, imageView, formLayout, logoView,
                                        loginCredentialsView, progressBar, localErrorView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if the first four lookups
        // succeed and the progress bar is absent, id still holds the progress bar's id, and
        // getResourceName turns it into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
