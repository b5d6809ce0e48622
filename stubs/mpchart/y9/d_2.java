// Stand-in for MPAndroidChart's BarChartRenderer, with only what the project calls (MPAndroidChart is served from jitpack only).
package y9;

import android.graphics.Canvas;
import android.graphics.Paint;

import chart.geometry.ViewPortHandler;

import s9.b_2;

/**
 * Stand-in for MPAndroidChart's BarChartRenderer (under the name R8 gave it), with the fields the
 * project's renderer reads: v = chart, r = animator, q = view port, s = bar paint, y = shadow
 * paint, z = border paint, x = one buffer a data set. W0 draws one data set.
 */
public abstract class d_2 {
    public final v9.a_2 v;
    public final o9.a_2 r;
    public final ViewPortHandler q;
    public final Paint s = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint y = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint z = new Paint(Paint.ANTI_ALIAS_FLAG);
    public p9.a_2[] x = new p9.a_2[0];

    public d_2(v9.a_2 chart, o9.a_2 animator, ViewPortHandler viewPortHandler) {
        this.v = chart;
        this.r = animator;
        this.q = viewPortHandler;
        s.setStyle(Paint.Style.FILL);
        y.setStyle(Paint.Style.FILL);
        z.setStyle(Paint.Style.STROKE);
    }

    /** Draws every data set of the chart's data. */
    public void drawData(Canvas canvas) {
        s9.a_2 data = v.getBarData();
        if (data == null) {
            return;
        }
        if (x.length != data.i.size()) {
            x = new p9.a_2[data.i.size()];
        }
        for (int n = 0; n < x.length; n++) {
            int size = ((b_2) data.i.get(n)).o.size() * 4;
            if (x[n] == null || x[n].b.length != size) {
                x[n] = new p9.a_2(size);
            }
        }
        for (int n = 0; n < data.i.size(); n++) {
            x[n].phaseY = r.phaseY;
            W0(canvas, (b_2) data.i.get(n), n);
        }
    }

    /** Draws the bars of one data set. */
    public abstract void W0(Canvas canvas, b_2 dataSet, int index);
}
