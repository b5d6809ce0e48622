// Stand-in for MPAndroidChart's BarDataProvider, with only what the project calls (MPAndroidChart is served from jitpack only).
package v9;

/** Stand-in for MPAndroidChart's BarDataProvider (under the name R8 gave it). */
public interface a_2 {
    s9.a_2 getBarData();
}
