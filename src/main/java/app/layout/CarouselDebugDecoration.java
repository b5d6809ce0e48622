/*
 * Draws a debug line over a carousel RecyclerView for each entry in its keyline list. On each draw
 * pass it sizes the stroke from a dimension resource and sets a color. It then asks the
 * CarouselLayoutManager whether J0() holds, which chooses between a vertical line at x = 0 and a
 * horizontal line at y = 0. The mode of the manager's q state decides which of the manager's
 * values bound that line.
 */
package app.layout;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import app.selratra.ru.selratra.R;

import colors.ColorMath;

import com.google.android.material.carousel.CarouselLayoutManager;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import recycler.BaseItemDecoration;

public final class CarouselDebugDecoration extends BaseItemDecoration {
    public final Paint paint;
    /**
     * Set once in the constructor to an unmodifiable list, so the draw loop only reads it; each
     * entry is cast to CacheKey.
     */
    public final List keylines;

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent) {
        // Stroke width is read again from resources on every pass, replacing the 5 set in the
        // constructor.
        float keylineWidth = parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        this.paint.setStrokeWidth(keylineWidth);
        Iterator iterator = this.keylines.iterator();

        while (iterator.hasNext()) {
            CacheKey keyline = (CacheKey) iterator.next();
            keyline.getClass();
            ThreadLocal colorCache = ColorMath.cache;
            // 두 색을 비율 0으로 보간
            float inverse = 1.0F - 0.0F;
            float alpha = Color.alpha(-16776961) * 0.0F + Color.alpha(-65281) * inverse;
            float red = Color.red(-16776961) * 0.0F + Color.red(-65281) * inverse;
            float green = Color.green(-16776961) * 0.0F + Color.green(-65281) * inverse;
            float blue = Color.blue(-16776961) * 0.0F + Color.blue(-65281) * inverse;
            this.paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            int start = 0;
            // The parent's layout manager must be a CarouselLayoutManager; any other type throws
            // ClassCastException here.
            if (((CarouselLayoutManager) parent.getLayoutManager()).J0()) {
                LayoutState startState = ((CarouselLayoutManager) parent.getLayoutManager()).q;
                // In mode 0 start stays 0; in any other mode it takes L() of the manager.
                switch (startState.mode) {
                    case 0 -> {
                    }
                    default -> start = startState.layoutManager.L();
                }

                LayoutState endState = ((CarouselLayoutManager) parent.getLayoutManager()).q;
                int end;
                switch (endState.mode) {
                    case 0 -> end = endState.layoutManager.o;
                    default -> {
                        androidx.recyclerview.widget.a_2 layoutManager = endState.layoutManager;
                        end = layoutManager.o - layoutManager.I();
                    }
                }

                // Vertical line along x = 0, running from start to end.
                c.drawLine(0.0F, (float) start, 0.0F, (float) end, this.paint);
            } else {
                LayoutState startState = ((CarouselLayoutManager) parent.getLayoutManager()).q;
                switch (startState.mode) {
                    case 0 -> start = startState.layoutManager.J();
                    default -> {
                    }
                }

                LayoutState endState = ((CarouselLayoutManager) parent.getLayoutManager()).q;
                int end;
                switch (endState.mode) {
                    case 0 -> {
                        androidx.recyclerview.widget.a_2 layoutManager = endState.layoutManager;
                        end = layoutManager.n - layoutManager.K();
                    }
                    default -> end = endState.layoutManager.n;
                }

                c.drawLine((float) start, 0.0F, (float) end, 0.0F, this.paint);
            }
        }

    }

    public CarouselDebugDecoration() {
        this.paint = new Paint();
        List emptyKeylines = DesugarCollections.unmodifiableList(new ArrayList());
        this.keylines = emptyKeylines;
        this.paint.setStrokeWidth(5.0F);
        this.paint.setColor(-65281);
    }
}
