package app.extras;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lifecycle's CreationExtras under the name R8 gave it (the build's lifecycle has none): the extras
 * a view-model factory reads, kept in map by key.
 */
public abstract class ActionHandler {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
