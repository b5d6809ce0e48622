package hg;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * RxJava 2's SingleObserver under the name R8 gave it, with onSubscribe renamed a and onSuccess renamed d;
 * the real members hand on to them so implementors subscribe to io.reactivex.Single.
 */
public interface l_2<T> extends SingleObserver<T> {
    void a(Disposable disposable);

    void d(T value);

    @Override
    default void onSubscribe(Disposable disposable) {
        a(disposable);
    }

    @Override
    default void onSuccess(T value) {
        d(value);
    }
}
