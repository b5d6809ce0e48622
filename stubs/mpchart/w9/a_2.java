// Stand-in for MPAndroidChart's IBarDataSet, with only what the project calls (MPAndroidChart is served from jitpack only).
package w9;

/** Stand-in for MPAndroidChart's IBarDataSet (under the name R8 gave it). */
public interface a_2 {
}
