/*
 * An Rx Action that sets loaded on its RequestsInteractor when run; the kind it was built with
 * does not change the effect.
 */
package r2;

public final class VisibilityFlagRunnable implements io.reactivex.functions.Action {
    public final int kind;
    public final RequestsInteractor owner;

    public VisibilityFlagRunnable(RequestsInteractor owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Every branch, including default for kinds other than 0 and 1, sets the same flag to
        // true, so repeated runs leave the same state.
        switch (kind) {
            case 0: {
                owner.loaded = true;
                break;
            }
            case 1: {
                owner.loaded = true;
                break;
            }
            default: {
                owner.loaded = true;
                break;
            }
        }
    }
}
