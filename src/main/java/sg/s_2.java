package sg;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;

/**
 * RxJava 2's Single.create under the name R8 gave its merged class (kind 1, the only kind callers
 * use); hands on to io.reactivex.Single.create.
 */
public final class s_2<T> extends Single<T> {
    private final Single<T> operator;

    public s_2(int kind, SingleOnSubscribe<T> source) {
        if (kind != 1) {
            throw new IllegalArgumentException("kind " + kind);
        }
        operator = Single.create(source);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        operator.subscribe(observer);
    }
}
