/*
 * Binds the accounts dialog's layout to typed fields for its close button, list, progress bar and
 * empty text. Both inflate overloads end in bind, which finds the four children in a fixed order
 * and throws on the first one that is absent. The constructor only stores what bind found.
 */
package app.selratra.ru.selratra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.selratra.ru.selratra.R;

/**
 * View binding of fragment_accounts: the accounts dialog with its close button, the accounts list,
 * the progress bar and the empty text.
 */
public final class FragmentAccountsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView closeButton;
    public final RecyclerView accountsRecyclerView;
    public final ProgressBar progressBar;
    public final TextView emptyDataTextView;

    private FragmentAccountsBinding(LinearLayout rootView, ImageView closeButton, RecyclerView accountsRecyclerView,
            ProgressBar progressBar, TextView emptyDataTextView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.accountsRecyclerView = accountsRecyclerView;
        this.progressBar = progressBar;
        this.emptyDataTextView = emptyDataTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAccountsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAccountsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params that fit it, but attachToRoot is
        // always false and the add happens below. With attachToParent true, a null parent fails at
        // addView with NullPointerException.
        View root = inflater.inflate(R.layout.fragment_accounts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the dialog's views; a missing one throws, naming its id. */
    public static FragmentAccountsBinding bind(View rootView) {
        // id is set before each lookup, so at the throw it names the first view not found. For
        // example, with closeButton present and the list missing, the message names
        // R.id.accountsRecyclerView.
        int id = R.id.closeButton;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.accountsRecyclerView;
            RecyclerView accountsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (accountsRecyclerView != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.emptyDataTextView;
                    TextView emptyDataTextView = ViewBindings.findChildViewById(rootView, id);
                    if (emptyDataTextView != null) {
                        // The root is cast to LinearLayout only after all four children are found.
                        return new FragmentAccountsBinding((LinearLayout) rootView, closeButton, accountsRecyclerView,
                                progressBar, emptyDataTextView);
                    }
                }
            }
        }
        // getResourceName gives the full resource name of that id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
