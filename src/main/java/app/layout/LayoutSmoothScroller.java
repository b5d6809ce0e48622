/*
 * Smooth scroller whose behavior is fixed by the constructor that built it: mode 0 comes from the
 * carousel constructor, mode 1 from the context-only one and mode 2 from the calendar one. Mode 0
 * gives a null scroll vector and zero distances, and mode 1 changes only the speed. Mode 2 checks
 * the view for null, returns -1 as the snap preference on both axes and starts with the given
 * target position. Anything not overridden falls through to the base class.
 */
package app.layout;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.kizitonwose.calendarview.ui.CalendarLayoutManager;

import recycler.BaseSmoothScroller;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutSmoothScroller extends BaseSmoothScroller {
    public final int mode;

    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        switch (this.mode) {
            case 0 -> {
                return 0;
            }
            case 2 -> {
                // Throws NullPointerException for a null view before delegating; that check is the
                // only difference from the default path.
                Intrinsics.checkNotNullParameter(view, "view");
                return super.calculateDxToMakeVisible(view, snapPreference);
            }
        }

        return super.calculateDxToMakeVisible(view, snapPreference);
    }

    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        switch (this.mode) {
            case 0 -> {
                return 0;
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(view, "view");
                return super.calculateDyToMakeVisible(view, snapPreference);
            }
        }

        return super.calculateDyToMakeVisible(view, snapPreference);
    }

    @Override
    public int getHorizontalSnapPreference() {
        switch (this.mode) {
            case 2 -> {
                return -1;
            }
        }

        return super.getHorizontalSnapPreference();
    }

    @Override
    public int getVerticalSnapPreference() {
        switch (this.mode) {
            case 2 -> {
                return -1;
            }
        }

        return super.getVerticalSnapPreference();
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 1 -> {
                // The value falls as density rises: 400 dpi gives 100 / 400 = 0.25, and 160 dpi
                // gives 0.625.
                return 100.0F / (float) displayMetrics.densityDpi;
            }
        }

        return super.calculateSpeedPerPixel(displayMetrics);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        switch (this.mode) {
            case 0 -> {
                return null;
            }
        }

        return super.computeScrollVectorForPosition(targetPosition);
    }

    public LayoutSmoothScroller(CarouselLayoutManager manager, Context context) {
        super(context);
        this.mode = 0;
    }

    public LayoutSmoothScroller(Context context) {
        super(context);
        this.mode = 1;
    }

    public LayoutSmoothScroller(CalendarLayoutManager manager, int position) {
        super(manager.E.getContext());
        this.mode = 2;
        // Stores position in the inherited targetPosition field; the manager is used only to get a
        // context.
        this.targetPosition = position;
    }
}
