package sources;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * RxJava 2's Single.fromCallable under the name R8 gave its merged class (kind 3, the only kind
 * callers use); hands on to io.reactivex.Single.fromCallable.
 */
public final class CallableSource<T> extends Single<T> {
    private final Single<T> operator;

    public CallableSource(int kind, Callable<? extends T> callable) {
        if (kind != 3) {
            throw new IllegalArgumentException("kind " + kind);
        }
        operator = Single.fromCallable(callable);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        operator.subscribe(observer);
    }
}
