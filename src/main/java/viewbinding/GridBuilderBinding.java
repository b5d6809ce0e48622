package viewbinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.selratra.sdk.uikit.view.AppTopBarView;

/**
 * View binding of the image details bottom sheet (layout fragment_image_details_sheet); flags
 * carries the binding variant the sheet was built with.
 */
public final class GridBuilderBinding {
    public final ConstraintLayout rootView;
    public final AppTopBarView appTopBarView;
    public final int flags;

    public GridBuilderBinding(ConstraintLayout rootView, AppTopBarView appTopBarView, int flags) {
        this.rootView = rootView;
        this.appTopBarView = appTopBarView;
        this.flags = flags;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
