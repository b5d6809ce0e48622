// Stand-in for MPAndroidChart's BarDataSet, with only what the project calls (MPAndroidChart is served from jitpack only).
package s9;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarDataSet (under the name R8 gave it): a labelled list of bar
 * entries (o) with their colours (a); d = axis index, v = shadow colour, w = border colour.
 */
public final class b_2 implements w9.a_2 {
    public final String label;
    public final ArrayList o;
    public final ArrayList a = new ArrayList();
    public int d;
    public int v = 0xFFD7D7D7;
    public int w = 0xFF000000;

    public b_2(String label, List entries) {
        this.label = label;
        this.o = new ArrayList(entries);
        this.a.add(0xFF8CEAFF);
    }

    /** The entry at index. */
    public f_2 b(int index) {
        return (f_2) o.get(index);
    }

    /** Sets the one colour of all bars. */
    public void g(int color) {
        a.clear();
        a.add(color);
    }
}
