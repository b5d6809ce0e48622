/*
 * Drives account deletion for DeleteAccountFragment. deleteUser sends the confirmation password
 * through AuthorizationInteractor and subscribes with two DeleteAccountCallback instances, both
 * bound to this presenter. showDeleteError reports a failure on the fragment and on its password
 * field. Both static methods take the presenter as an argument and reach the fragment through
 * getView, skipping the view when it is null.
 */
package app.account.delete;

import bindings.ChangePasswordBinding;

import r2.AuthorizationInteractor;

import app.selratra.ru.selratra.domain.models.delete_user.DeleteUserStatus;

import app.selratra.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import ru.selratra.sdk.uikit.view.KeyInputColumnView;

public final class DeleteUserPresenter extends BasePresenter {
    public final AuthorizationInteractor authorizationUseCase;
    /**
     * When true, PasswordAction id 0 leaves the activity open instead of finishing it; nothing in
     * this class writes it.
     */
    public boolean inProgress;

    public DeleteUserPresenter(AuthorizationInteractor authorizationInteractor) {
        Intrinsics.checkNotNullParameter(authorizationInteractor, "authorizationUseCase");
        this.authorizationUseCase = authorizationInteractor;
    }

    /**
     * Shows error code 2 on the fragment, then passes the status message, or null, to the password
     * input's showError; bit 0 of i3 discards any passed status, so a call with i3 = 1 always
     * passes null.
     */
    public static void showDeleteError(DeleteUserPresenter deleteUserPresenter, DeleteUserStatus deleteUserStatus, int i3) {
        if ((i3 & 1) != 0) {
            deleteUserStatus = null;
        }
        DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment) deleteUserPresenter.getView();
        if (deleteAccountFragment != null) {
            deleteAccountFragment.showErrorCode(2);
        }
        DeleteAccountFragment deleteAccountFragment2 = (DeleteAccountFragment) deleteUserPresenter.getView();
        if (deleteAccountFragment2 != null) {
            ChangePasswordBinding changePasswordBinding = deleteAccountFragment2.binding;
            // The binding field is unset until the fragment creates it, so reaching here before
            // then throws instead of continuing with null.
            if (changePasswordBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((KeyInputColumnView) changePasswordBinding.passwordInput).showError(deleteUserStatus != null ? deleteUserStatus.getMessage() : null);
        }
    }

    public static void deleteUser(DeleteUserPresenter deleteUserPresenter, String confirmPasswordInput) {
        Intrinsics.checkNotNullParameter(confirmPasswordInput, "confirmPassword");
        DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment) deleteUserPresenter.getView();
        if (deleteAccountFragment != null) {
            // Code 1 is set on the fragment before the request is built and subscribed.
            deleteAccountFragment.showErrorCode(1);
        }
        AuthorizationInteractor authorizationInteractor = deleteUserPresenter.authorizationUseCase;
        authorizationInteractor.getClass();
        // The repository call is wrapped by wrapCompletable and then by wrapObservable before
        // safeSubscribe attaches callback id 0 and callback id 1.
        deleteUserPresenter.safeSubscribe(authorizationInteractor.wrapObservable(authorizationInteractor.wrapCompletable(authorizationInteractor.authorizationRepository.deleteUser(confirmPasswordInput))), new DeleteAccountCallback(deleteUserPresenter, 0), new DeleteAccountCallback(deleteUserPresenter, 1));
    }
}
