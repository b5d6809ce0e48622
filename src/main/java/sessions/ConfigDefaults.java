package sessions;

/** The Firebase sessions configs with no value set, which the configs data store falls back to when its file is corrupt. */
public final class ConfigDefaults {
    public static final ConfigDefaults DEFAULT = new ConfigDefaults();

    private ConfigDefaults() {
    }
}
