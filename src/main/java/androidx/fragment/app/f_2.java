package androidx.fragment.app;

/** A broadcast target R8 placed in this package: o() is called on it for each broadcast it receives. */
public interface f_2 {
    void o();
}
