package observers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

/**
 * RxJava's lambda observer built from an onNext consumer alone, as Observable.subscribe(Consumer)
 * builds it: errors go to the global error handler and the observer is its own Disposable. Each
 * member hands on to io.reactivex.internal.observers.LambdaObserver.
 */
public final class ConsumerObserver<T> implements Observer<T>, Disposable {
    private final LambdaObserver<T> delegate;

    public ConsumerObserver(Consumer<? super T> onNext) {
        this.delegate = new LambdaObserver<T>(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void onSubscribe(Disposable d) {
        delegate.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        delegate.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        delegate.onError(e);
    }

    @Override
    public void onComplete() {
        delegate.onComplete();
    }

    @Override
    public void dispose() {
        delegate.dispose();
    }

    @Override
    public boolean isDisposed() {
        return delegate.isDisposed();
    }
}
