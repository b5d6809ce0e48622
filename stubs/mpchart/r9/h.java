// Stand-in for MPAndroidChart's YAxis, with only what the project calls (MPAndroidChart is served from jitpack only).
package r9;

/** Stand-in for MPAndroidChart's YAxis (under the name R8 gave it). */
public final class h extends a_2 {
}
