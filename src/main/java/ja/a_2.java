package ja;

import java.util.List;

/**
 * Transport runtime's ClientMetrics under the name R8 gave it (the build's transport runtime 3.0.0
 * has none): the time window, the dropped-event counts per log source, the global storage metrics
 * and the app namespace of one metrics upload.
 */
public final class a_2 {
    public final Object window;
    public final List logSourceMetrics;
    public final Object globalMetrics;
    public final String appNamespace;

    public a_2(Object window, List logSourceMetrics, Object globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
