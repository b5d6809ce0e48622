/*
 * Presenter that checks whether the device can authenticate with biometrics and runs a given
 * action only when it can.
 */
package auth.biometric;

import androidx.biometric.BiometricPrompt;

import app.selratra.ru.selratra.presentation.app.BaseApp;

import app.ui.util.ViewUtils;

import modules.ResourceModule;

import androidx.biometric.BiometricManager;

import java.util.concurrent.Executor;

import app.selratra.base.BasePresenter;

import kotlin.jvm.functions.Function0;

public final class BiometricAuthPresenter extends BasePresenter {
    public Executor executor;
    public BiometricPrompt fragmentManager;

    /**
     * Asks BiometricManager.canAuthenticate, using the application instance, and switches on the
     * returned status code.
     */
    public static void checkAvailability(BiometricAuthPresenter presenter, Function0 actionSuccess) {
        BaseApp instance = BaseApp.instance;
        BiometricManager biometricChecker = BiometricManager.from(ViewUtils.getAppInstance());
        // Only the success code (0) runs the action; other codes end here.
        switch (biometricChecker.canAuthenticate()) {
            case -2:
                ViewUtils.getAppInstance();
                return;
            case 0:
                ViewUtils.getAppInstance();
                actionSuccess.invoke();
                return;
            case 1:
                ViewUtils.getAppInstance();
                return;
            case 12:
                ViewUtils.getAppInstance();
                return;
            default:
                return;
        }
    }
}
