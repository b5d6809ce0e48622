package lang;

import kotlin.Unit;

/** Kotlin's Unit under the name Unit2; both fields are kotlin.Unit.INSTANCE. */
public final class Unit2 {
    /** kotlin.Unit.INSTANCE. */
    public static final Unit INSTANCE = Unit.INSTANCE;

    /** kotlin.Unit.INSTANCE. */
    public static final Unit instance = Unit.INSTANCE;

    private Unit2() {
    }
}
