/*
 * Applies the build flavor to the login screen, with the step chosen by mode. Mode 0 sets the logo
 * picture from the flavor and from whether the activity's current theme is a DarkTheme, and for
 * one flavor it also sets the logo's size. Any other mode hides the two option views and makes the
 * submit button, form and logo visible. It then swaps in the sign-in logo when the flavor reports
 * isGreenProspect.
 */
package app.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.Flavor;
import app.selratra.ru.selratra.presentation.ui.activities.login.LoginActivity;

import kotlin.Unit;

import qh.b_2;

import kotlin.jvm.internal.Intrinsics;

import ru.selratra.sdk.uikit.view.LoginCredentialsView;

import themes.DarkTheme;

import views.ViewUtils;

public final class LoginFlavorAction implements b_2 {

    public final int mode;
    public final LoginActivity activity;

    public LoginFlavorAction(LoginActivity loginActivity, int mode) {
        this.mode = mode;
        this.activity = loginActivity;
    }

    @Override
    public final Object D(Object obj) {
        LoginActivity loginActivity = this.activity;
        Flavor flavor = (Flavor) obj;
        switch (this.mode) {
            case 0:
                // A null flavor fails here with a named parameter error before the switch is
                // reached.
                Intrinsics.checkNotNullParameter(flavor, "flavor");
                switch (flavor) {
                    // These three flavors share one logo pair: the dark variant under DarkTheme,
                    // the plain one otherwise.
                    case PSK:
                    case PIONER:
                    case INTERUYUT:
                        ((ImageView) loginActivity.binding.logoView).setImageResource(
                                loginActivity.getCurrentTheme() instanceof DarkTheme
                                        ? R.drawable.ic_logo_dark : R.drawable.ic_logo);
                        break;
                    case MUPDGB:
                        ImageView logo = (ImageView) loginActivity.binding.logoView;
                        loginActivity.getCurrentTheme();
                        logo.setImageResource(R.drawable.ic_logo_login);
                        break;
                    case OURHOUSE:
                        ((ImageView) loginActivity.binding.logoView).setImageResource(
                                loginActivity.getCurrentTheme() instanceof DarkTheme
                                        ? R.drawable.ic_logo_login_dark : R.drawable.ic_logo_login);
                        // Width and height are written into the logo's existing layout params as
                        // 127 and 124 converted through ViewUtils.dpToPx.
                        ViewGroup.LayoutParams layoutParams = ((ImageView) loginActivity.binding.logoView).getLayoutParams();
                        layoutParams.width = ViewUtils.dpToPx(127);
                        layoutParams.height = ViewUtils.dpToPx(124);
                        break;
                    // Flavors not listed keep whatever logo the layout already shows.
                    default:
                        break;
                }
                return Unit.INSTANCE;
            // This branch makes no null check on the flavor, so a null flavor fails at
            // isGreenProspect.
            default:
                LoginCredentialsView credentialsView = loginActivity.loginCredentialsView;
                credentialsView.optionView.setVisibility(View.GONE);
                credentialsView.extraOptionView.setVisibility(View.GONE);
                loginActivity.loginCredentialsView.submitView.setVisibility(View.GONE);
                loginActivity.loginCredentialsView.submitView.setVisibility(View.VISIBLE);
                ((RelativeLayout) loginActivity.binding.formLayout).setVisibility(View.VISIBLE);
                ((ImageView) loginActivity.binding.logoView).setVisibility(View.VISIBLE);
                // Flavors that are not green prospects keep the current logo picture.
                if (flavor.isGreenProspect()) {
                    ((ImageView) loginActivity.binding.logoView).setImageResource(R.drawable.ic_logo_sign_in);
                }
                return Unit.INSTANCE;
        }
    }
}
