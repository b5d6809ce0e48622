package qh;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under the name R8 gave it, with invoke renamed a; invoke hands on to a. */
public interface a_2 extends Function0 {
    /** Function0.invoke under its R8 name. */
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
