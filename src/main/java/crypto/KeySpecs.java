package crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

/**
 * androidx.security.crypto.MasterKeys' AES256_GCM_SPEC and the lock it generates keys under, by
 * the names R8 gave them: an AES-256 GCM key without padding for encrypting and decrypting.
 */
public final class KeySpecs {
    public static final KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
            "_androidx_security_master_key_",
            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build();

    public static final Object lock = new Object();

    private KeySpecs() {
    }
}
