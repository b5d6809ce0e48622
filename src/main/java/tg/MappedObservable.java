package tg;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * RxJava 2's Single flatMap, map and onErrorResumeNext operators, which R8 merged into one class
 * (tg.d_2) whose kind argument picks the operator; each hands on to io.reactivex.Single.
 */
public final class MappedObservable<T, R> extends Single<R> {
    private final Single<R> operator;

    /**
     * kind 0: source.flatMap(mapper), 1: source.map(mapper), 2: source.onErrorResumeNext(mapper);
     * R is the mapper's result type for kind 1 (kinds 0 and 2 are only reached through raw types).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public MappedObservable(SingleSource<T> source, Function<? super T, ? extends R> mapper, int kind) {
        Single single = Single.wrap(source);
        switch (kind) {
            case 0:
                operator = single.flatMap(mapper);
                break;
            case 1:
                operator = single.map(mapper);
                break;
            case 2:
                operator = single.onErrorResumeNext((Function) mapper);
                break;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        operator.subscribe(observer);
    }
}
