/*
 * An Rx Action that sets uploaded on its AppealsInteractor when run; the kind passed at
 * construction does not change what it does.
 */
package r2;

public final class EnableFlagRunnable implements io.reactivex.functions.Action {
    public final int kind;
    public final AppealsInteractor owner;

    public EnableFlagRunnable(AppealsInteractor owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Each branch, including default for any kind outside 0 to 2, sets the same flag to true,
        // so running it twice or with any kind gives the same state.
        switch (kind) {
            case 0: {
                owner.uploaded = true;
                break;
            }
            case 1: {
                owner.uploaded = true;
                break;
            }
            case 2: {
                owner.uploaded = true;
                break;
            }
            default: {
                owner.uploaded = true;
                break;
            }
        }
    }
}
