// Stand-in for MPAndroidChart's AxisBase, with only what the project calls (MPAndroidChart is served from jitpack only).
package r9;

import t9.c_2;

/**
 * Stand-in for MPAndroidChart's AxisBase (under the name R8 gave it), with the fields the project
 * sets: f = value formatter, g = grid colour, o = label count, p = granularity, q = granularity
 * enabled, r = draw axis line, s = draw grid lines, u = centre labels, z/C = custom minimum,
 * A/B = custom maximum, D = range.
 */
public class a_2 extends b_2 {
    public c_2 f;
    public int g = 0xFFBDBDBD;
    public int o = 6;
    public float p = 1f;
    public boolean q;
    public boolean r = true;
    public boolean s = true;
    public boolean u;
    public boolean z;
    public float C;
    public boolean A;
    public float B;
    public float D;

    /** The label of an axis value: the formatter's text, or the plain number without one. */
    public String label(float value) {
        return f != null ? f.a(value) : String.valueOf(value);
    }
}
