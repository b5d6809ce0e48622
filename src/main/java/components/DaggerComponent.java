package components;

/**
 * The use-case module of the app graph (descriptors.AppComponent). UseCasesFactory and
 * MainUseCasesFactory build its bindings and only receive the module; kind is the id R8 gave the
 * merged class and selects nothing here.
 */
public final class DaggerComponent {

    public DaggerComponent(int kind) {
    }
}
