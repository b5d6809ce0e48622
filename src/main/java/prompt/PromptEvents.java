package prompt;

import androidx.biometric.BiometricPrompt;

/**
 * The biometric prompt's client callback as R8 merged it into the app; this default one, created
 * when none is set, does nothing on either event (as the library's default callback).
 */
public class PromptEvents {
    /** The prompt authenticated. */
    public void onResult(BiometricPrompt.AuthenticationResult result) {
    }

    /** The prompt ended with an error message. */
    public void onMessage(CharSequence message) {
    }
}
