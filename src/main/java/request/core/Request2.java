/*
 * Lifecycle of a single request: start, pause, clear, and status and equivalence queries.
 */
package request.core;

public interface Request2 {
    void begin();

    void clear();

    boolean isAnyResourceSet();

    boolean isCleared();

    boolean isComplete();

    boolean isEquivalentTo(Request2 request2);

    boolean isRunning();

    void pause();
}
