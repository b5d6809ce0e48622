/*
 * Binds fragment_real_estate_details. inflate builds the layout, and bind resolves six children by
 * id, throwing on the first one absent. It stores them with the root RelativeLayout filling both
 * rootView and rootLayout. The children are kept as plain View, so callers must cast to the
 * concrete widget before using anything beyond View methods.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.selratra.ru.selratra.R;

/** View binding of fragment_real_estate_details.xml: top bar, the account's rows under pull-to-refresh, the delete button, empty text and progress bar. */
public final class FragmentBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Typed only as View, so bind makes no class check. A wrong widget type shows up as
     * ClassCastException at the caller's cast.
     */
    public final View appTopBarView;
    public final View rootLayout;
    public final View deleteButton;
    public final View emptyData;
    public final View progressBar;
    public final View columnView;
    public final View swipeRefresh;

    public FragmentBinding(RelativeLayout rootView, View appTopBarView, View rootLayout, View deleteButton, View emptyData,
            View progressBar, View columnView, View swipeRefresh) {
        this.rootView = rootView;
        this.appTopBarView = appTopBarView;
        this.rootLayout = rootLayout;
        this.deleteButton = deleteButton;
        this.emptyData = emptyData;
        this.progressBar = progressBar;
        this.columnView = columnView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, with the root added by hand below. parent must be non-null
        // when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.fragment_real_estate_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBinding bind(View view) {
        // The ids map by position onto the constructor arguments: deleteRealEstateButton to
        // deleteButton, realEstateColumnView to columnView, swipeRefresh to swipeRefresh. Changing
        // this array needs the same change in the constructor call.
        int[] ids = {R.id.appTopBarView, R.id.deleteRealEstateButton, R.id.emptyData, R.id.progressBar,
                R.id.realEstateColumnView, R.id.swipeRefresh};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        RelativeLayout root = (RelativeLayout) view;
        // root is passed twice, as rootView and as rootLayout. A non-RelativeLayout root throws
        // ClassCastException on the cast above.
        return new FragmentBinding(root, views[0], root, views[1], views[2], views[3], views[4], views[5]);
    }
}
