/*
 * Bar renderer that draws each bar of a data set as a rounded rectangle with a fixed corner radius
 * of 50. It can also draw a full-height shadow behind each bar. W0 paints the shadows first, then
 * walks the bar buffer chosen by index, four values per bar, and skips bars that lie horizontally
 * outside the viewport. Bar colours come from the data set's colour list and cycle when there are
 * fewer colours than bars.
 */
package charts;

import ae.t_2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import s9.b_2;
import s9.c_2;

import y9.d_2;

import chart.geometry.h;
import chart.geometry.ViewPortHandler;

public final class RoundedBarChartRenderer extends d_2 {
    public final float cornerRadius;
    public final RectF tempRect;

    public RoundedBarChartRenderer(
            v9.a_2 chart,
            o9.a_2 animator,
            ViewPortHandler viewPortHandler
    ) {
        super(chart, animator, viewPortHandler);
        Intrinsics.checkNotNullParameter(chart, "chart");
        // The same radius serves as both the x and y corner radius, for bars and shadows alike. It
        // does not depend on bar width.
        cornerRadius = 50f;
        tempRect = new RectF();
    }

    @Override
    public final void W0(Canvas c,
                         b_2 dataSet,
                         int index) {
        o9.a_2 animator = this.r;
        Paint renderPaint = this.s;

        ViewPortHandler viewPortHandler = (ViewPortHandler) this.q;

        ArrayList entries = dataSet.o;
        int dataSetIndex = dataSet.d;
        v9.a_2 chart = this.v;
        q9.b_2 transformerProvider = (q9.b_2) chart;

        t_2 transformer = transformerProvider.f(dataSetIndex);
        int borderColor = dataSet.w;

        Paint borderPaint = this.z;

        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(h.c(0f));

        animator.getClass();

        q9.a_2 barDataProvider = (q9.a_2) chart;
        boolean drawBarShadow = barDataProvider.z0;

        float radius = this.cornerRadius;

        if (drawBarShadow) {
            int shadowColor = dataSet.v;
            Paint shadowPaint = this.y;
            shadowPaint.setColor(shadowColor);

            float barWidth = chart.getBarData().j;
            float barWidthHalf = barWidth / 2.0F;

            int size = entries.size();
            // ceil(size × 1.0) equals size, so min is the entry count and every entry is a shadow
            // candidate.
            int min = Math.min((int) Math.ceil(size * 1.0F), entries.size());

            for (int j = 0; j < min; ++j) {

                Object value = dataSet.b(j);
                float x = ((c_2) value).s;
                RectF rectF = this.tempRect;
                rectF.left = x - barWidthHalf;
                rectF.right = x + barWidthHalf;

                transformer.L(rectF);
                // Entries whose right edge lies left of the viewport are skipped. The first entry
                // whose left edge lies past the right bound ends the shadow loop.
                if (!viewPortHandler.isLeftInBounds(rectF.right)) continue;

                if (!viewPortHandler.isRightInBounds(rectF.left)) break;

                rectF = this.tempRect;

                ViewPortHandler handler = viewPortHandler;

                RectF contentRect = handler.contentRect;

                RectF rect = contentRect;
                // A shadow's top and bottom come from the content rectangle, so it fills the full
                // chart height whatever the bar's value.
                rectF.top = contentRect.top;
                rectF.bottom = rect.bottom;
                float r = radius;
                c.drawRoundRect(rectF, r, r, shadowPaint);

            }
        }


        p9.a_2 bar = this.x[index];

        bar.getClass();

        float bufferToUse[] = bar.b;
        transformerProvider.g(dataSetIndex);

        // The bar width is set on the buffer before bar.b receives the data set.
        bar.c = chart.getBarData().j;
        bar.b(dataSet);

        transformer.I(bufferToUse);
        ArrayList listColor = dataSet.a;

        // With one colour, the paint is set once before the loop. Otherwise each bar takes colour
        // (i / 4) % count. For example, with three colours the values at i = 16 are bar 4 and get
        // colour 1.
        boolean singleColor = listColor.size() == 1;

        if (singleColor) {
            Object getColor = listColor.get(0);
            int colorValue = ((Integer) getColor).intValue();
            renderPaint.setColor(colorValue);
        }

        int i = 0;
        int n = bufferToUse.length;

        int step = 4;

        // Each bar occupies four buffer values: left, top, right, bottom.
        while (i < n) {

            int j = i + 2;

            // j points at a bar's right edge, and a bar whose right edge is left of the viewport
            // is skipped. The first bar whose left edge is past the right bound ends drawing for
            // the whole data set.
            boolean leftInBounds = viewPortHandler.isLeftInBounds(bufferToUse[j]);

            if (leftInBounds) {

                boolean rightInBounds = viewPortHandler.isRightInBounds(bufferToUse[i]);

                if (rightInBounds) {

                    if (!singleColor) {
                        int div = i / step;
                        int size = listColor.size();
                        Object mod = listColor.get(div % size);
                        int colorValue = ((Integer) mod).intValue();
                        renderPaint.setColor(colorValue);
                    }

                    float bufferI = bufferToUse[i];
                    float bufferNext = bufferToUse[i + 1];
                    float bufferJ = bufferToUse[j];
                    float bufferLast = bufferToUse[i + 3];
                    // A new RectF is created for each drawn bar, unlike the shadow pass, which
                    // reuses tempRect.
                    RectF rectF1 = new RectF(bufferI, bufferNext, bufferJ, bufferLast);

                    float r = radius;
                    c.drawRoundRect(rectF1, r, r, renderPaint);
                } else {
                    return;
                }
            }
            i += step;
        }
    }
}
