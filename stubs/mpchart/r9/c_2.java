// Stand-in for MPAndroidChart's Description, with only what the project calls (MPAndroidChart is served from jitpack only).
package r9;

/** Stand-in for MPAndroidChart's Description (under the name R8 gave it); the project only turns it off. */
public final class c_2 extends b_2 {
}
