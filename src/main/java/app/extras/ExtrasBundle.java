package app.extras;

import rh.j_2;

/**
 * Copies the entries into this bundle's own map; initialExtras keeps its map.
 */
public final class ExtrasBundle extends ActionHandler {
    public ExtrasBundle(ActionHandler initialExtras) {
        j_2.f(initialExtras, "initialExtras");
        map.putAll(initialExtras.map);
    }

    public ExtrasBundle() {
        this(NotificationStatusAction.INSTANCE);
    }
}
