// Stand-in for MPAndroidChart's HorizontalBarChart, with only what the project calls (MPAndroidChart is served from jitpack only).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's HorizontalBarChart that the project calls: a view holding its bar
 * data that draws one horizontal bar an entry, through the renderer the project sets or, without
 * one, as plain rectangles in each data set's first colour.
 */
public class HorizontalBarChart extends q9.a_2 {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (renderer != null || data == null) {
            super.onDraw(canvas);
            return;
        }
        float half = data.j / 2f;
        for (Object set : data.i) {
            s9.b_2 dataSet = (s9.b_2) set;
            List colors = dataSet.a;
            barPaint.setColor(colors.isEmpty() ? 0xFF000000 : (Integer) colors.get(0));
            for (Object e : dataSet.o) {
                s9.f_2 entry = (s9.f_2) e;
                barRect.set(entry.s - half, entry.y * I.phaseY, entry.s + half, 0f);
                transformer.L(barRect);
                canvas.drawRect(barRect, barPaint);
            }
        }
    }
}
