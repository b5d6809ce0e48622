/*
 * Runs one of four login screen actions chosen by mode. Modes 0 to 2 each open a fixed web address
 * from the activity, and any other mode submits the credentials form.
 */
package app.login;

import app.selratra.ru.selratra.presentation.ui.activities.login.LoginActivity;

import app.ui.helpers.UiExtensionsKt;

import kotlin.Unit;

import qh.a_2;

import kotlin.jvm.internal.Intrinsics;

import ru.selratra.sdk.uikit.view.LoginCredentialsView;

public final class LoginLinkAction implements a_2 {

    public final int mode;
    public final LoginActivity activity;

    public LoginLinkAction(LoginActivity loginActivity, int mode) {
        this.mode = mode;
        this.activity = loginActivity;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                UiExtensionsKt.openUrl(this.activity, "https://cabinet.provider.example/remind");
                return Unit.INSTANCE;
            case 1:
                UiExtensionsKt.openUrl(this.activity, "https://cabinet.provider.example/registrations");
                return Unit.INSTANCE;
            case 2:
                UiExtensionsKt.openUrl(this.activity, "http://provider.example");
                return Unit.INSTANCE;
            default:
                // The credentials view must be initialised before this action runs; otherwise an
                // uninitialised property exception is thrown.
                LoginCredentialsView it = this.activity.loginCredentialsView;
                if (it == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loginCredentialsView");
                    throw null;
                }
                // The login and password texts are read at click time through getTextOrEmpty and
                // passed, in that order, to the view's onClickLogin callback.
                it.onClickLogin.invoke(
                        UiExtensionsKt.getTextOrEmpty(it.loginLayout),
                        UiExtensionsKt.getTextOrEmpty(it.passwordLayout));
                return Unit.INSTANCE;
        }
    }
}
