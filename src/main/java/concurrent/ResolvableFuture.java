package concurrent;

import futures.AbstractFuture;

/** The resolvable future RunnableDispatcher kind 5 completes with a callable's outcome. */
public final class ResolvableFuture extends AbstractFuture {
}
