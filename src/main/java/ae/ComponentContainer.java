package ae;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * View binding of fragment_categories under the name R8 gave it: the top bar, the category list,
 * the info card and the next button, with the root as the themed container.
 */
public final class ComponentContainer {
    public final View container;
    public final View topBar;
    public final View recycler;
    public final View infoCard;
    public final View nextButton;

    /** The root is not kept apart from container; kind is the layout the merged binding serves. */
    public ComponentContainer(RelativeLayout root, View topBar, View recycler, RelativeLayout container, View infoCard, View nextButton, int kind) {
        this.topBar = topBar;
        this.recycler = recycler;
        this.container = container;
        this.infoCard = infoCard;
        this.nextButton = nextButton;
    }
}
