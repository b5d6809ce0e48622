package biometric;

import androidx.biometric.BiometricPrompt;

/**
 * The app's androidx.biometric BiometricPrompt.AuthenticationCallback: an error is handed on with its message only.
 */
public abstract class BiometricCallback extends BiometricPrompt.AuthenticationCallback {

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        onAuthenticationError(errString);
    }

    public abstract void onAuthenticationError(CharSequence errString);
}
