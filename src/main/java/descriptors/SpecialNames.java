/*
 * Two shared Name constants, getFirst and getLast, created once at class load.
 */
package descriptors;

import names.Name;

public abstract class SpecialNames {
    public static final Name GET_FIRST;
    public static final Name GET_LAST;

    static {
        GET_FIRST = Name.identifier("getFirst");
        GET_LAST = Name.identifier("getLast");
    }
}
