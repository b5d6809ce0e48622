/*
 * Tracks the chart's content rectangle, overall size, scale limits and current zoom and pan, and
 * clamps gesture matrices against them. refresh copies an incoming matrix into touchMatrix and
 * runs limitTransformations on it. That step stores the clamped scales in scaleX and scaleY and
 * the clamped x translation in transX, and writes them back into the matrix. refresh then copies
 * the result into the caller's matrix. The bounds checks compare pixel positions with contentRect.
 */
package chart.geometry;

import android.graphics.Matrix;
import android.graphics.RectF;

import charts.ChartView;

/**
 * Holds the content boundaries of a chart's viewport together with its scale and translation limits.
 */
public class ViewPortHandler {
    public final RectF contentRect;
    public float chartHeight;
    public final Matrix touchMatrix;
    public float offsetX;
    public float transX;
    public float minScaleY;
    public float maxScaleY;
    public float minScaleX;
    public float maxScaleX;
    public float scaleX;
    public float scaleY;
    public float offsetY;
    public final Matrix valueMatrix;
    public final float[] valuesBuffer;
    public float chartWidth;

    public ViewPortHandler() {
        this.touchMatrix = new Matrix();
        this.contentRect = new RectF();
        this.chartWidth = 0.0f;
        this.chartHeight = 0.0f;
        this.minScaleY = 1.0f;
        this.maxScaleY = Float.MAX_VALUE;
        this.minScaleX = 1.0f;
        this.maxScaleX = Float.MAX_VALUE;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.transX = 0.0f;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.valueMatrix = new Matrix();
        this.valuesBuffer = new float[9];
    }

    /**
     * True only when scaleX is at or below minScaleX and minScaleX is at most 1: with the defaults
     * (both 1) it is true, and after zooming to scaleX 2 it is false.
     */
    public final boolean isScaleXValid() {
        float f = this.scaleX;
        float f2 = this.minScaleX;
        if (f > f2) {
            return false;
        }
        return !(f2 > 1.0f);
    }

    public final boolean isScaleYValid() {
        float f = this.scaleY;
        float f2 = this.minScaleY;
        if (f > f2) {
            return false;
        }
        return !(f2 > 1.0f);
    }

    /**
     * f is truncated toward zero to two decimals before the check, so with a bottom of 300, f =
     * 300.009 becomes 300.0 and passes.
     */
    public final boolean isBottomInBounds(float f) {
        return this.contentRect.bottom >= ((int) (f * 100.0f)) / 100.0f;
    }

    /**
     * Allows one pixel of slack: with left 10, a position of 9 still passes.
     */
    public final boolean isLeftInBounds(float left) {
        return this.contentRect.left <= left + 1.0f;
    }

    /**
     * Truncates to two decimals, then allows one pixel: with right 200, f = 201.0 becomes 200.0
     * and passes.
     */
    public final boolean isRightInBounds(float f) {
        return this.contentRect.right >= (((int) (f * 100.0f)) / 100.0f) - 1.0f;
    }

    public final boolean isTopInBounds(float f) {
        return this.contentRect.top <= f;
    }

    /**
     * Clamps the scale and translation values of the given matrix.
     */
    public final void limitTransformations(Matrix matrix, RectF rect) {
        float contentLeft;
        float contentHeight;
        float[] matrixValues = this.valuesBuffer;
        matrix.getValues(matrixValues);
        // Indices 0, 2, 4 and 5 are the x scale, x translation, y scale and y translation entries
        // of an Android Matrix.
        float translateX = matrixValues[2];
        float scaleX = matrixValues[0];
        float translateY = matrixValues[5];
        float scaleY = matrixValues[4];
        this.scaleX = Math.min(Math.max(this.minScaleX, scaleX), this.maxScaleX);
        this.scaleY = Math.min(Math.max(this.minScaleY, scaleY), this.maxScaleY);
        // A null rect counts as zero size, which narrows the x translation range to between
        // -offsetX and offsetX.
        if (rect != null) {
            contentLeft = rect.width();
            contentHeight = rect.height();
        } else {
            contentLeft = 0.0f;
            contentHeight = 0.0f;
        }
        // x translation is kept within [-width*(scaleX-1) - offsetX, offsetX]: width 100, scaleX 2
        // and offsetX 0 allow -100 to 0.
        this.transX = Math.min(Math.max(translateX, (-contentLeft) * (this.scaleX - 1.0f) - this.offsetX), this.offsetX);
        float contentTop = -this.offsetY;
        // y translation is kept within [-offsetY, (scaleY-1)*height + offsetY]; height 100, scaleY
        // 2 and offsetY 0 allow 0 to 100. This value goes only into the matrix, not into a field.
        translateY = Math.max(
                contentTop,
                Math.min(translateY, (this.scaleY - 1.0f) * contentHeight + this.offsetY));
        matrixValues[2] = this.transX;
        matrixValues[0] = this.scaleX;
        matrixValues[5] = translateY;
        matrixValues[4] = this.scaleY;
        // Only the four clamped entries change; the skew and perspective entries are written back
        // as they were read.
        matrix.setValues(matrixValues);
    }

    public final float getBottomOffset() {
        return this.chartHeight - this.contentRect.bottom;
    }

    /**
     * The work is done on touchMatrix, so the caller's matrix is overwritten only once, with the
     * already clamped values.
     */
    public final void refresh(Matrix matrix, ChartView chart, boolean invalidate) {
        Matrix touchMatrix = this.touchMatrix;
        touchMatrix.set(matrix);
        limitTransformations(touchMatrix, this.contentRect);
        if (invalidate) {
            chart.invalidate();
        }
        matrix.set(touchMatrix);
    }
}
