/*
 * Reacts to biometric prompt outcomes by looking at the presenter's current view, cast to
 * PinCodeProtectionFragment. Only a successful authentication acts on it: the fragment's
 * PinCodeListener is notified when one is set, and then the fragment is dismissed. The error and
 * failure callbacks fetch the view and do nothing more with it.
 */
package auth.biometric;

import app.counter.listeners.PinCodeListener;

import biometric.BiometricCallback;

import androidx.biometric.BiometricPrompt.AuthenticationResult;

import pincode.PinCodeProtectionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AuthCallback extends BiometricCallback {
    /**
     * Presenter whose attached view is read on every callback; the success path checks that view
     * for null before using it.
     */
    public final BiometricAuthPresenter host;

    public AuthCallback(BiometricAuthPresenter presenter) {
        this.host = presenter;
    }

    @Override
    public final void onAuthenticationError(CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        PinCodeProtectionFragment fragment = (PinCodeProtectionFragment) this.host.getView();
    }

    @Override
    public final void onAuthenticationFailed() {
        PinCodeProtectionFragment fragment = (PinCodeProtectionFragment) this.host.getView();
    }

    @Override
    public final void onAuthenticationSucceeded(AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        PinCodeProtectionFragment fragment = (PinCodeProtectionFragment) this.host.getView();
        if (fragment != null) {
            PinCodeListener pinCodeListener = fragment.getListener();
            if (pinCodeListener != null) {
                // The listener is told before the dialog is dismissed.
                pinCodeListener.onAuthenticated();
            }
            fragment.dismiss();
        }
    }
}
