package parcel;

import app.accounts.AccountsBottomSheetDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.selratra.sdk.uikit.view.GlobalErrorView;
import views.ViewUtils;

/**
 * Retry action of a network error view; kind 4 hides the accounts sheet's error view and reloads
 * its accounts.
 */
public final class DContract implements Function0<Unit> {
    public final Object view;
    public final int kind;
    public final Object target;

    public DContract(Object view, int kind, Object target) {
        this.view = view;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 4:
                // The error view starts hiding before the reload is requested.
                ViewUtils.setVisibilityGoneAnimatedDefault((GlobalErrorView) view, false, false, 4);
                ((AccountsBottomSheetDialogFragment) target).getReloadAction().invoke();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no retry action for kind " + kind);
        }
    }
}
