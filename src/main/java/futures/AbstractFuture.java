package futures;

import java.util.concurrent.CompletableFuture;

/**
 * A future completed from outside (androidx's resolvable future as R8 renamed it): set and
 * setException hand on to CompletableFuture; only the first outcome counts.
 */
public abstract class AbstractFuture extends CompletableFuture {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
