// Stand-in for MPAndroidChart's BarChart, with only what the project calls (MPAndroidChart is served from jitpack only).
package q9;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for MPAndroidChart's BarChart (under the name R8 gave it): z0 = draw a shadow behind
 * each bar.
 */
public abstract class a_2 extends b_2 implements v9.a_2 {
    public boolean z0;
    public boolean drawValueAboveBar = true;
    public boolean fitBars;

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public s9.a_2 getBarData() {
        return data;
    }

    public void setDrawBarShadow(boolean enabled) {
        this.z0 = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
    }
}
