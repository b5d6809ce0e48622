/*
 * Stores string preferences encrypted in a private SharedPreferences file. create sets up both
 * Tink keysets and their ciphers. getString and the editor returned by edit both map a plain key
 * to its stored name through encryptKey, and each value is encrypted with that stored name as
 * associated data. Key encryption is deterministic, so the same plain key always yields the same
 * stored name, which is what lets a lookup find an earlier write.
 */
package crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.RegistryConfiguration;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.daead.DeterministicAeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * androidx.security.crypto.EncryptedSharedPreferences under the name R8 gave it, built on Tink:
 * keys are encrypted deterministically (AES-256 SIV), values with AES-256 GCM, and both keysets
 * are kept in the same preferences file, wrapped by the Android Keystore master key.
 */
public final class EncryptedPrefs {
    /**
     * The two keysets are kept in the same file as the data, under these fixed names rather than
     * under names produced by encryptKey.
     */
    private static final String KEY_KEYSET_ALIAS = "__androidx_security_crypto_encrypted_prefs_key_keyset__";
    private static final String VALUE_KEYSET_ALIAS = "__androidx_security_crypto_encrypted_prefs_value_keyset__";

    final String fileName;
    final SharedPreferences store;
    final DeterministicAead keyCipher;
    final Aead valueCipher;

    private EncryptedPrefs(String fileName, SharedPreferences store, DeterministicAead keyCipher, Aead valueCipher) {
        this.fileName = fileName;
        this.store = store;
        this.keyCipher = keyCipher;
        this.valueCipher = valueCipher;
    }

    /** Opens (creating on first use) the encrypted preferences file fileName. */
    public static EncryptedPrefs create(String fileName, String masterKeyAlias, Context context)
            throws GeneralSecurityException, IOException {
        // Both primitive types must be registered before the keyset managers and getPrimitive
        // below can build them.
        DeterministicAeadConfig.register();
        AeadConfig.register();
        String masterKeyUri = "android-keystore://" + masterKeyAlias;
        // The manager reads the keyset stored under the alias, or on first use generates one from
        // the template and stores it encrypted with the Keystore master key at masterKeyUri.
        KeysetHandle keyKeyset = new AndroidKeysetManager.Builder()
                .withKeyTemplate(KeyTemplates.get("AES256_SIV"))
                .withSharedPref(context, KEY_KEYSET_ALIAS, fileName)
                .withMasterKeyUri(masterKeyUri)
                .build()
                .getKeysetHandle();
        KeysetHandle valueKeyset = new AndroidKeysetManager.Builder()
                .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
                .withSharedPref(context, VALUE_KEYSET_ALIAS, fileName)
                .withMasterKeyUri(masterKeyUri)
                .build()
                .getKeysetHandle();
        return new EncryptedPrefs(
                fileName,
                context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE),
                keyKeyset.getPrimitive(RegistryConfiguration.get(), DeterministicAead.class),
                valueKeyset.getPrimitive(RegistryConfiguration.get(), Aead.class));
    }

    /** The decrypted value stored under key, or defValue when there is none. */
    public String getString(String key, String defValue) {
        String encryptedKey = encryptKey(key);
        String encryptedValue = store.getString(encryptedKey, null);
        // An absent entry returns defValue without any decryption.
        if (encryptedValue == null) {
            return defValue;
        }
        try {
            // The encrypted key is the associated data, so a value copied under another stored
            // name fails to decrypt and surfaces as a SecurityException.
            byte[] value = valueCipher.decrypt(
                    Base64.decode(encryptedValue, Base64.DEFAULT),
                    encryptedKey.getBytes(StandardCharsets.UTF_8));
            return new String(value, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Could not decrypt value. " + e.getMessage(), e);
        }
    }

    public EncryptedPrefsEditor edit() {
        return new EncryptedPrefsEditor(this, store.edit());
    }

    String encryptKey(String key) {
        if (key == null) {
            // A null key is stored under the encryption of this marker, so get and put with null
            // reach the same entry.
            key = "__NULL__";
        }
        try {
            // fileName is the associated data, so the same key gives different stored names in
            // different files.
            byte[] encrypted = keyCipher.encryptDeterministically(
                    key.getBytes(StandardCharsets.UTF_8),
                    fileName.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Could not encrypt key. " + e.getMessage(), e);
        }
    }
}
