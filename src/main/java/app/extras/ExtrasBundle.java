/*
 * Builds a handler whose inherited map starts with the entries of another handler, by default
 * NotificationStatusAction.INSTANCE.
 */
package app.extras;

import kotlin.jvm.internal.Intrinsics;

public final class ExtrasBundle extends ActionHandler {
    public ExtrasBundle(ActionHandler initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        map.putAll(initialExtras.map);
    }

    public ExtrasBundle() {
        this(NotificationStatusAction.INSTANCE);
    }
}
