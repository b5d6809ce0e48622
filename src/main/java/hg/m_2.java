package hg;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * RxJava 2's SingleOnSubscribe under the name R8 gave it, with subscribe renamed b; subscribe hands
 * on to b so implementors work with io.reactivex.Single.create.
 */
public interface m_2<T> extends SingleOnSubscribe<T> {
    void b(SingleEmitter<T> emitter);

    @Override
    default void subscribe(SingleEmitter<T> emitter) {
        b(emitter);
    }
}
