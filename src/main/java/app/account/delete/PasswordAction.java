/*
 * Packs four no-argument actions on DeleteAccountFragment into one Function0, chosen by
 * $r8$classId when it is built. Ids 1 and 3 read the password input and hand it to
 * DeleteUserPresenter.deleteUser. Id 2 defers id 3 through runWithInternet. Id 0 finishes the host
 * activity unless a deletion is in progress.
 */
package app.account.delete;

import views.ViewUtils;
import bindings.ChangePasswordBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import ru.selratra.sdk.uikit.view.KeyInputColumnView;

public final /* synthetic */ class PasswordAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ DeleteAccountFragment f$0;

    public /* synthetic */ PasswordAction(DeleteAccountFragment deleteAccountFragment, int i3) {
        this.$r8$classId = i3;
        this.f$0 = deleteAccountFragment;
    }

    @Override
    public final /* synthetic */ Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // While inProgress is true the activity is left open, so it stays alive during a
                // deletion request.
                if (!this.f$0.getPresenter().inProgress) {
                    this.f$0.requireActivity().finish();
                }
                return Unit.INSTANCE;
            case 1:
                DeleteAccountFragment this$0 = this.f$0;
                ViewUtils.configureSystemBars(this$0, false);
                ChangePasswordBinding changePasswordBinding = this$0.binding;
                if (changePasswordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String value = ((KeyInputColumnView) changePasswordBinding.passwordInput).getValue();
                // An empty input is ignored here, so no request starts without a password.
                if (value.length() > 0) {
                    DeleteUserPresenter.deleteUser(this$0.getPresenter(), value);
                }
                return Unit.INSTANCE;
            case 2:
                DeleteAccountFragment deleteAccountFragment = this.f$0;
                // Wraps id 3 in a new PasswordAction, so the deletion call runs only through
                // runWithInternet.
                deleteAccountFragment.runWithInternet(new PasswordAction(deleteAccountFragment, 3));
                return Unit.INSTANCE;
            default:
                DeleteAccountFragment deleteAccountFragment2 = this.f$0;
                DeleteUserPresenter presenter = deleteAccountFragment2.getPresenter();
                ChangePasswordBinding changePasswordBinding2 = deleteAccountFragment2.binding;
                if (changePasswordBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Unlike id 1, the value is sent without a length check.
                DeleteUserPresenter.deleteUser(presenter, ((KeyInputColumnView) changePasswordBinding2.passwordInput).getValue());
                return Unit.INSTANCE;
        }
    }
}
