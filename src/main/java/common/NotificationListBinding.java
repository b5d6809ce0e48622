package common;

import kotlin.Unit;

/** Kotlin's Unit under the name NotificationListBinding; the field INSTANCE is kotlin.Unit.INSTANCE. */
public final class NotificationListBinding {
    /** kotlin.Unit.INSTANCE. */
    public static final Unit INSTANCE = Unit.INSTANCE;

    private NotificationListBinding() {
    }
}
