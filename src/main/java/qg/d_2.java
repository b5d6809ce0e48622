package qg;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

/**
 * RxJava 2's Completable doFinally and onErrorResumeNext and Single flatMapCompletable operators,
 * which R8 merged into one class whose kind argument picks the operator; each hands on to
 * io.reactivex.
 */
public final class d_2 extends Completable {
    private final Completable operator;

    /**
     * kind 0: Completable source.doFinally((Action) function), 1: Completable
     * source.onErrorResumeNext((Function) function), 2: Single source.flatMapCompletable((Function) function).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public d_2(Object source, int kind, Object function) {
        switch (kind) {
            case 0:
                operator = Completable.wrap((CompletableSource) source).doFinally((Action) function);
                break;
            case 1:
                operator = Completable.wrap((CompletableSource) source).onErrorResumeNext((Function) function);
                break;
            case 2:
                operator = Single.wrap((SingleSource) source).flatMapCompletable((Function) function);
                break;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        operator.subscribe(observer);
    }
}
