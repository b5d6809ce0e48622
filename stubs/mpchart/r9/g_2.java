// Stand-in for MPAndroidChart's XAxis, with only what the project calls (MPAndroidChart is served from jitpack only).
package r9;

/** Stand-in for MPAndroidChart's XAxis (under the name R8 gave it); G = label position. */
public final class g_2 extends a_2 {
    public int G;
}
