/*
 * One listener class serves three buttons of a login form: kind 0 sends the entered login and
 * password to the login callback, kind 1 triggers registration, and any other kind triggers
 * password recovery.
 */
package app.ui.list2;

import android.view.View;

import app.ui.helpers.UiExtensionsKt;
import ru.selratra.sdk.uikit.view.LoginCredentialsView;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginCredentialsView view;

    public LoginClickListener(LoginCredentialsView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:

            LoginCredentialsView loginCredentialsView = this.view;
            // Both fields are read at click time, so the callback receives what is currently
            // typed.
            loginCredentialsView.onClickLogin.invoke(UiExtensionsKt.getTextOrEmpty(loginCredentialsView.loginLayout), UiExtensionsKt.getTextOrEmpty(loginCredentialsView.passwordLayout));
            return;

            case 1:

            this.view.onClickRegistration.invoke();
            return;

            default:

            this.view.onClickPasswordRecovery.invoke();
            return;
        }
    }
}
