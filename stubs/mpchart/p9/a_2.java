// Stand-in for MPAndroidChart's BarBuffer, with only what the project calls (MPAndroidChart is served from jitpack only).
package p9;

import s9.b_2;
import s9.f_2;

/**
 * Stand-in for MPAndroidChart's BarBuffer (under the name R8 gave it): b holds four values a bar
 * (x - c/2, value, x + c/2, 0), c is the bar width; phaseY scales the values while the chart
 * animates.
 */
public final class a_2 {
    public float[] b;
    public float c = 1f;
    public float phaseY = 1f;

    public a_2(int size) {
        this.b = new float[size];
    }

    /** Fills the buffer from the entries of a data set. */
    public void b(b_2 dataSet) {
        int count = dataSet.o.size();
        if (b.length != count * 4) {
            b = new float[count * 4];
        }
        float half = c / 2f;
        for (int n = 0; n < count; n++) {
            f_2 entry = dataSet.b(n);
            b[n * 4] = entry.s - half;
            b[n * 4 + 1] = entry.y * phaseY;
            b[n * 4 + 2] = entry.s + half;
            b[n * 4 + 3] = 0f;
        }
    }
}
