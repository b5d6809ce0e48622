package config;

/** A store of configuration strings: looked up by key with a fallback, updated with a timestamp, reset. */
public interface ConfigStore {
    String lookupString(String key, String defaultValue);

    void update(long timestamp, String value);

    void reset();
}
