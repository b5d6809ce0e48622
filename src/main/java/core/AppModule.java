package core;

/**
 * The preferences module of the app graph (descriptors.AppComponent). PreferencesFactory builds
 * its bindings and only receives the module; kind is the id R8 gave the merged class and selects
 * nothing here.
 */
public final class AppModule {

    public AppModule(int kind) {
    }
}
