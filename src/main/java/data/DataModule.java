package data;

/**
 * The network module of the app graph (descriptors.AppComponent). NetworkModuleFactory builds its
 * bindings and only receives the module, so it carries no members.
 */
public final class DataModule {
}
