// Stand-in for MPAndroidChart's BarData, with only what the project calls (MPAndroidChart is served from jitpack only).
package s9;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for MPAndroidChart's BarData (under the name R8 gave it): the data sets (i) and the bar
 * width (j); keeps the value range of its entries.
 */
public final class a_2 {
    public final ArrayList i;
    public float j = 0.85f;
    public float yMin;
    public float yMax;
    public float xMin;
    public float xMax;

    public a_2(b_2[] dataSets) {
        this.i = new ArrayList(Arrays.asList(dataSets));
        a();
    }

    /** Recomputes the value range after the entries changed. */
    public void a() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (Object set : i) {
            for (Object e : ((b_2) set).o) {
                f_2 entry = (f_2) e;
                yMin = Math.min(yMin, entry.y);
                yMax = Math.max(yMax, entry.y);
                xMin = Math.min(xMin, entry.s);
                xMax = Math.max(xMax, entry.s);
            }
        }
        if (yMin > yMax) {
            yMin = yMax = xMin = xMax = 0f;
        }
    }

    /** Recomputes the value range (the same work as a()). */
    public void g() {
        a();
    }
}
