package qh;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 under the name R8 gave it, with invoke renamed A; invoke hands on to A. */
public interface c_2 extends Function2 {
    /** Function2.invoke under its R8 name. */
    Object A(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return A(p1, p2);
    }
}
