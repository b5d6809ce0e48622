package app.screens2;

import android.widget.RelativeLayout;

import ru.selratra.sdk.uikit.view.GlobalErrorV2View;
import ru.selratra.sdk.uikit.view.LocalErrorView;

/**
 * The views of layout_content_only that BaseActivity keeps (R8 merged this set into
 * MultiTypeHandler).
 */
public final class ContentOnlyViews {
    public final GlobalErrorV2View primary;
    public final LocalErrorView secondary;

    /**
     * root is not stored; BaseActivity sets it as its content view itself.
     */
    public ContentOnlyViews(RelativeLayout root, GlobalErrorV2View primary, LocalErrorView secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
