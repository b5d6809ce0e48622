// Stand-in for MPAndroidChart's Easing, with only what the project calls (MPAndroidChart is served from jitpack only).
package o9;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

/** Stand-in for MPAndroidChart's Easing (under the name R8 gave it); a = linear easing. */
public final class c_2 {
    public static final TimeInterpolator a = new LinearInterpolator();

    private c_2() {
    }
}
