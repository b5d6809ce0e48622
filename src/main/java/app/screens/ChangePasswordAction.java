/*
 * Runs one of two actions for the change-password screen, chosen by the id given at construction:
 * id 1 submits the form, and every other id, including 0, triggers the activity's back navigation.
 * Submitting reads the current, new and repeated passwords from the fragment's binding and hands
 * them to the fragment's presenter. If the new and repeated values differ, only an error dialog is
 * shown; otherwise the presenter shows its loading overlay and subscribes to the repository's
 * password change, with two presenter-bound callbacks receiving the outcome.
 */
package app.screens;

import app.selratra.ru.selratra.R;

import app.dispatch.ActionFunction;
import app.dispatch.DispatchLambda;

import views.ViewUtils;

import kotlin.Unit;

import bindings.ChangePasswordBinding;

import kotlin.jvm.functions.Function0;

import r2.AuthorizationInteractor;

import dialogs.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

import ru.selratra.sdk.uikit.view.KeyInputColumnView;

public final class ChangePasswordAction implements Function0 {
    /**
     * Selects the branch in invoke; fixed for the lifetime of the object.
     */
    public final int id;
    public final ChangePasswordFragment view;

    public ChangePasswordAction(ChangePasswordFragment view, int id) {
        this.id = id;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and default run the same back action, so only 1 behaves differently.
        switch (this.id) {
            case 0:
                this.view.requireActivity().onBackPressed();
                return Unit.INSTANCE;
            case 1:
                ChangePasswordFragment changePasswordFragment = this.view;
                ViewUtils.configureSystemBars(changePasswordFragment, false);
                ChangePasswordPresenter changePasswordPresenter = changePasswordFragment.presenter;
                // presenter and binding behave like unset late-initialized properties: reading
                // them before they are assigned throws instead of returning null.
                if (changePasswordPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                ChangePasswordBinding changePasswordBinding = changePasswordFragment.binding;
                if (changePasswordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String value = ((KeyInputColumnView) changePasswordBinding.currentPasswordInputView).getValue();
                ChangePasswordBinding changePasswordBinding2 = changePasswordFragment.binding;
                if (changePasswordBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String value2 = ((KeyInputColumnView) changePasswordBinding2.newPasswordInputView).getValue();
                ChangePasswordBinding changePasswordBinding3 = changePasswordFragment.binding;
                if (changePasswordBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String value3 = ((KeyInputColumnView) changePasswordBinding3.repeatingNewPasswordInputView).getValue();
                Intrinsics.checkNotNullParameter(value, "currentPassword");
                Intrinsics.checkNotNullParameter(value2, "newPassword");
                Intrinsics.checkNotNullParameter(value3, "newRepeatPassword");
                // Exact, case-sensitive comparison of new and repeated values; the current
                // password is not compared with anything here.
                if (!value2.equals(value3)) {
                    // The presenter's view may be null once the fragment is detached, in which
                    // case the mismatch is silently ignored.
                    ChangePasswordFragment changePasswordFragment2 = (ChangePasswordFragment) changePasswordPresenter.getView();
                    if (changePasswordFragment2 != null) {
                        DialogHelper.showMessage(changePasswordFragment2, R.string.change_password_repeat_error, null, null, null, null, 253);
                    }
                } else {
                    // State 1 shows the loading overlay before the request starts, so the user
                    // sees progress while it runs.
                    changePasswordPresenter.setProgressState(1);
                    AuthorizationInteractor authorizationInteractor = changePasswordPresenter.authorizationUseCase;
                    // The repository call is wrapped and its errors mapped by the interactor
                    // before subscribing; the current and new passwords are passed, the repeated
                    // one is not.
                    changePasswordPresenter.safeSubscribe(authorizationInteractor.mapError(authorizationInteractor.wrapSingle(authorizationInteractor.authorizationRepository.changePassword(value, value2))), new DispatchLambda(18, changePasswordPresenter), new ActionFunction(26, changePasswordPresenter));
                }
                return Unit.INSTANCE;
            default:
                this.view.requireActivity().onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
