// Stand-in for MPAndroidChart's Legend, with only what the project calls (MPAndroidChart is served from jitpack only).
package r9;

/**
 * Stand-in for MPAndroidChart's Legend (under the name R8 gave it), with the fields the project
 * sets: g = orientation, k = form, l = form size, n = x entry space.
 */
public final class e_2 extends b_2 {
    public int g;
    public int k;
    public float l = 8f;
    public float n = 6f;
}
