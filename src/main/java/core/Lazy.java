package core;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy { } (the synchronized Lazy) under the name the files use; hands on to kotlin.LazyKt.lazy. */
public final class Lazy {
    private final kotlin.Lazy<?> lazy;

    public Lazy(Function0<?> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    /** Lazy.getValue: runs the initializer on the first call. */
    public Object getValue() {
        return lazy.getValue();
    }
}
