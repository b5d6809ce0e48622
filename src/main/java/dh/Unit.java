package dh;

/** Kotlin's Unit under its own simple name with the R8 field name; the field a is kotlin.Unit.INSTANCE. */
public final class Unit {
    /** kotlin.Unit.INSTANCE. */
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
