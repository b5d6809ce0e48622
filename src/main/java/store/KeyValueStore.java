package store;

/** A store of values by string key, as R8 named it; RunnableDispatcher kind 10 resets a key to false. */
public interface KeyValueStore {
    void put(String key, Object value);
}
