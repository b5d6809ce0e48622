// Stand-in for MPAndroidChart's ChartAnimator, with only what the project calls (MPAndroidChart is served from jitpack only).
package o9;

import android.animation.ValueAnimator;

/**
 * Stand-in for MPAndroidChart's ChartAnimator (under the name R8 gave it): holds the phases an
 * ObjectAnimator drives ("phaseY") and, as a, the listener that redraws the chart on each step.
 */
public final class a_2 {
    public final ValueAnimator.AnimatorUpdateListener a;
    public float phaseX = 1f;
    public float phaseY = 1f;

    public a_2(ValueAnimator.AnimatorUpdateListener listener) {
        this.a = listener;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseY(float phase) {
        this.phaseY = Math.max(0f, Math.min(1f, phase));
    }
}
