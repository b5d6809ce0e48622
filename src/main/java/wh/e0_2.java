package wh;

import kotlin.ResultKt;

/** Kotlin's ResultKt under the name R8 gave it; D hands on to kotlin.ResultKt.throwOnFailure. */
public final class e0_2 {
    private e0_2() {
    }

    /** ResultKt.throwOnFailure: rethrows the exception held by a failed Result value. */
    public static void D(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
