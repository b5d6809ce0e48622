package tg;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;

/**
 * RxJava 2's Single doOnSuccess operator under the name R8 gave its merged class (kind 3, the only
 * kind callers use); hands on to io.reactivex.Single.doOnSuccess.
 */
public final class b_2<T> extends Single<T> {
    private final Single<T> operator;
    public final Consumer<? super T> c; // the consumer, as R8's merged observers read it

    public b_2(SingleSource<T> source, int kind, Consumer<? super T> onSuccess) {
        if (kind != 3) {
            throw new IllegalArgumentException("kind " + kind);
        }
        operator = Single.wrap(source).doOnSuccess(onSuccess);
        c = onSuccess;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        operator.subscribe(observer);
    }
}
