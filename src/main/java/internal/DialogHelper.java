package internal;

/** The same inflate outline as viewtools.DialogHelper under the name these callers import. */
public final class DialogHelper extends viewtools.DialogHelper {
    private DialogHelper() {
    }
}
