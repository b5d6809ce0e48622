package consumers;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/** An Rx Consumer that hands each value to a Kotlin function; kind tells the call sites apart. */
public final class IndexedConsumer<T> implements Consumer<T> {
    public final int kind;
    public final Function1 handler;

    public IndexedConsumer(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void accept(T value) {
        handler.invoke(value);
    }
}
