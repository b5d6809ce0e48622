package components;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Firebase's lazy set of providers as R8 merged it into the app: providers waits while values is
 * null; once values is resolved, RunnableDispatcher kind 2 adds a provider's value to it instead.
 */
public final class LazyProviderSet {
    public final Set providers = ConcurrentHashMap.newKeySet();
    public volatile Set values;
}
