package components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Firebase's optional provider as R8 merged it into the app: delegate stays NOT_PROVIDED until
 * RunnableDispatcher kind 1 provides it once and hands it to handler (a no-op until one is set).
 */
public final class DeferredProvider {
    /** The delegate before anything is provided; it provides null. */
    public static final Provider NOT_PROVIDED = () -> null;

    public Deferred.DeferredHandler handler = provider -> { };
    public volatile Provider delegate = NOT_PROVIDED;
}
