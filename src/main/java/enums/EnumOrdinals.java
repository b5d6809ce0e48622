package enums;

/** R8's enum switch map under the name it gave it: the position of an enum constant in its declaration. */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    /** The constant's ordinal (its position in the enum's declaration). */
    public static int ordinal(Enum<?> value) {
        return value.ordinal();
    }
}
