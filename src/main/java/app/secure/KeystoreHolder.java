/*
 * Creates, on first use of the class, an AES key in the Android Keystore and the encrypted
 * preferences keyed by its alias. The static initializer checks KeySpecs.spec against fixed
 * requirements, generates the key under KeySpecs.lock only when its alias is absent, and then
 * opens two preference stores with that alias. Any failure is rethrown from the initializer, so
 * the JVM reports an initialization error and later uses of the class fail as well.
 */
package app.secure;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import app.selratra.ru.selratra.presentation.app.BaseApp;
import appcontext.AppContext;

import crypto.EncryptedPrefs;
import crypto.KeySpecs;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

import kotlin.jvm.internal.Intrinsics;

public final class KeystoreHolder {
    /**
     * Holds no state; reading it from another class triggers the static initializer.
     */
    public static final KeystoreHolder instance = new KeystoreHolder();

    /**
     * Assigned only when every check and the key step succeed.
     */
    public static final EncryptedPrefs securePrefs;

    static {
        try {
            final KeyGenParameterSpec spec = KeySpecs.spec;
            if (spec.getKeySize() != 256) {
                throw new IllegalArgumentException("invalid key size, want 256 bits got " + spec.getKeySize() + " bits");
            }
            if (!Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
                throw new IllegalArgumentException("invalid block mode, want GCM got "
                        + Arrays.toString(spec.getBlockModes()));
            }
            // 3 is PURPOSE_ENCRYPT (1) combined with PURPOSE_DECRYPT (2); a spec with any other
            // purpose set is rejected.
            if (spec.getPurposes() != 3) {
                throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got "
                        + spec.getPurposes());
            }
            if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                throw new IllegalArgumentException("invalid padding mode, want NoPadding got "
                        + Arrays.toString(spec.getEncryptionPaddings()));
            }
            // Time-bound authentication is accepted, but a validity below 1 second, which means
            // per-operation authentication, is refused.
            if (spec.isUserAuthenticationRequired() && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
                throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
            }

            // Makes the alias check and the key generation one step with respect to any other code
            // that holds the same lock, so the key is not created twice.
            synchronized (KeySpecs.lock) {
                final String alias = spec.getKeystoreAlias();
                final KeyStore keystore = KeyStore.getInstance("AndroidKeyStore");
                // load(null) must be called before AndroidKeyStore can answer containsAlias.
                keystore.load(null);
                if (!keystore.containsAlias(alias)) {
                    try {
                        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                        keyGenerator.init(spec);
                        keyGenerator.generateKey();
                    } catch (ProviderException e) {
                        // ProviderException is unchecked; rewrapping it reports key-generation
                        // failures as a GeneralSecurityException.
                        throw new GeneralSecurityException(e.getMessage(), e);
                    }
                }
            }

            final String key = spec.getKeystoreAlias();
            Intrinsics.checkNotNullExpressionValue(key, "getOrCreate(...)");
            BaseApp app = BaseApp.instance;
            securePrefs = EncryptedPrefs.create(
                    "secret_prefs",
                    key,
                    AppContext.getAppInstance()
            );
            EncryptedPrefs.create(
                    "secret_prefs_not_clear",
                    key,
                    AppContext.getAppInstance()
            );
        } catch (Throwable e) {
            // Catching Throwable sends every failure, checked or not, through sneakyThrow without
            // wrapping.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions from the static initializer unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original object is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
