package ja;

import java.util.List;

/** Transport runtime's LogSourceMetrics under the name R8 gave it (not in the build's 3.0.0): the dropped-event counts of one log source. */
public final class e_2 {
    /** R8's class-initialisation marker, read by the merged code before an instance is built; it carries no value. */
    public static int c;

    public final String logSource;
    public final List logEventDropped;

    public e_2(String logSource, List logEventDropped) {
        this.logSource = logSource;
        this.logEventDropped = logEventDropped;
    }
}
