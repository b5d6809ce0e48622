// Stand-in for MPAndroidChart's BarEntry, with only what the project calls (MPAndroidChart is served from jitpack only).
package s9;

/** Stand-in for MPAndroidChart's BarEntry (under the name R8 gave it): one bar at x with value y. */
public final class c_2 extends f_2 {
    public c_2(float x, float y) {
        super(x, y);
    }
}
