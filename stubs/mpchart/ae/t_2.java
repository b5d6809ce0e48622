// Stand-in for MPAndroidChart's Transformer, with only what the project calls (MPAndroidChart is served from jitpack only).
package ae;

import android.graphics.RectF;

/**
 * Stand-in for MPAndroidChart's Transformer (under the name R8 gave it) for a horizontal bar
 * chart: a value point (x, y) lands at the pixel (left + y * scaleY, top + x * scaleX), so x runs
 * down the content area and values run to the right.
 */
public final class t_2 {
    public float left;
    public float top;
    public float scaleX = 1f;
    public float scaleY = 1f;

    /** Fits the value ranges [xMin - 0.5, xMax + 0.5] and [0, yMax] into the content rectangle. */
    public void fit(RectF content, float xMin, float xMax, float yMax) {
        float xRange = Math.max(1f, xMax - xMin + 1f);
        left = content.left;
        top = content.top + (0.5f - xMin) * content.height() / xRange;
        scaleX = content.height() / xRange;
        scaleY = yMax > 0f ? content.width() / yMax : 0f;
    }

    /** Maps value pairs (x, y) in place to pixels. */
    public void I(float[] points) {
        for (int i = 0; i + 1 < points.length; i += 2) {
            float x = points[i];
            float y = points[i + 1];
            points[i] = left + y * scaleY;
            points[i + 1] = top + x * scaleX;
        }
    }

    /** Maps a value rectangle (left/right = x, top/bottom = y) to pixels. */
    public void L(RectF rect) {
        float[] points = {rect.left, rect.top, rect.right, rect.bottom};
        I(points);
        rect.set(Math.min(points[0], points[2]), Math.min(points[1], points[3]),
                Math.max(points[0], points[2]), Math.max(points[1], points[3]));
    }
}
