package qh;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under the name R8 gave it, with invoke renamed D; invoke hands on to D. */
public interface b_2 extends Function1 {
    /** Function1.invoke under its R8 name. */
    Object D(Object p1);

    @Override
    default Object invoke(Object p1) {
        return D(p1);
    }
}
