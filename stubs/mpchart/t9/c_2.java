// Stand-in for MPAndroidChart's ValueFormatter, with only what the project calls (MPAndroidChart is served from jitpack only).
package t9;

/** Stand-in for MPAndroidChart's ValueFormatter (under the name R8 gave it): a(value) gives an axis label. */
public abstract class c_2 {
    public String a(float value) {
        return String.valueOf(value);
    }
}
