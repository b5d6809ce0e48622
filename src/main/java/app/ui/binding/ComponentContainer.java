package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/** View binding of fragment_real_estate.xml (the real estate list screen): root, content container, empty text, progress bar, real estate column list and pull-to-refresh. */
public final class ComponentContainer implements ViewBinding {
    private final RelativeLayout rootView;
    public final View container;
    public final View emptyData;
    public final View progressBar;
    public final View realEstateColumnView;
    public final View swipeRefresh;
    /** Which of the R8-merged layouts this binding was built for (15 is fragment_real_estate). */
    public final int layoutKind;

    public ComponentContainer(RelativeLayout rootView, View container, View emptyData, View progressBar,
            View realEstateColumnView, View swipeRefresh, int layoutKind) {
        this.rootView = rootView;
        this.container = container;
        this.emptyData = emptyData;
        this.progressBar = progressBar;
        this.realEstateColumnView = realEstateColumnView;
        this.swipeRefresh = swipeRefresh;
        this.layoutKind = layoutKind;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
