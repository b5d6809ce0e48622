package presenters;

/**
 * What GlobalErrorHandler stores as each error view's presenter. Nothing reads it back, so it keeps
 * only the kind it was built with.
 */
public final class ErrorPresenter {
    public final int kind;

    public ErrorPresenter(int kind) {
        this.kind = kind;
    }
}
