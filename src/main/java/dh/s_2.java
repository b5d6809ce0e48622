package dh;

import kotlin.Unit;

/** Kotlin's Unit under the name R8 gave it; the field a is kotlin.Unit.INSTANCE. */
public final class s_2 {
    /** kotlin.Unit.INSTANCE. */
    public static final Unit a = Unit.INSTANCE;

    private s_2() {
    }
}
