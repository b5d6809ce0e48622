/*
 * Holds a mode and a CarouselLayoutManager. getLeadingOffset returns 0 in mode 0; in any other
 * mode it returns n when K0() is true and 0 otherwise.
 */
package app.layout;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutState {
    public final int type;
    public int mode;
    public CarouselLayoutManager layoutManager;

    public final int getLeadingOffset() {
        return switch (this.mode) {
            case 0 -> 0;
            default -> layoutManager.K0() ? layoutManager.n : 0;
        };
    }

    public LayoutState(CarouselLayoutManager layoutManager, int type) {
        // type is stored inverted: an argument of 1 gives the field 0 and anything else gives 1,
        // while mode keeps the argument as passed.
        this(type == 1 ? 0 : 1);
        this.mode = type;
        this.layoutManager = layoutManager;
    }

    public LayoutState(int type) {
        this.type = type;
    }
}
