// Stand-in for MPAndroidChart's ComponentBase, with only what the project calls (MPAndroidChart is served from jitpack only).
package r9;

/**
 * Stand-in for MPAndroidChart's ComponentBase (under the name R8 gave it), with the members the
 * project calls: a = enabled, e = text colour, a(float) = text size.
 */
public class b_2 {
    public boolean a = true;
    public int e = 0xFF000000;
    public float textSize = 10f;

    /** Sets the text size in dp. */
    public void a(float size) {
        this.textSize = size;
    }
}
