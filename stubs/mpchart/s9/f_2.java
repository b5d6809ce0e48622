// Stand-in for MPAndroidChart's Entry, with only what the project calls (MPAndroidChart is served from jitpack only).
package s9;

/** Stand-in for MPAndroidChart's Entry (under the name R8 gave it): s = x, y = value. */
public class f_2 {
    public float s;
    public float y;

    public f_2(float x, float y) {
        this.s = x;
        this.y = y;
    }
}
