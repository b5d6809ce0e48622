// Stand-in for MPAndroidChart's Utils, with only what the project calls (MPAndroidChart is served from jitpack only).
package chart.geometry;

import android.content.res.Resources;

/** Stand-in for MPAndroidChart's Utils (under the name R8 gave it): c(dp) converts dp to pixels. */
public final class h {
    private h() {
    }

    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
