/*
 * Queues encrypted writes for an EncryptedPrefs file. Each key goes through the same encryptKey
 * that reads use, and each value is encrypted with the stored key name as associated data. Nothing
 * reaches the file until apply.
 */
package crypto;

import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * androidx.security.crypto.EncryptedSharedPreferences.Editor under the name R8 gave it: encrypts
 * each key and value of EncryptedPrefs and hands the change on to the file's own editor.
 */
public final class EncryptedPrefsEditor {
    private final EncryptedPrefs prefs;
    private final SharedPreferences.Editor editor;

    EncryptedPrefsEditor(EncryptedPrefs prefs, SharedPreferences.Editor editor) {
        this.prefs = prefs;
        this.editor = editor;
    }

    public EncryptedPrefsEditor putString(String key, String value) {
        // A null value deletes the entry instead of storing an encrypted null.
        if (value == null) {
            return remove(key);
        }
        String encryptedKey = prefs.encryptKey(key);
        try {
            byte[] encrypted = prefs.valueCipher.encrypt(
                    value.getBytes(StandardCharsets.UTF_8),
                    encryptedKey.getBytes(StandardCharsets.UTF_8));
            editor.putString(encryptedKey, Base64.encodeToString(encrypted, Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Could not encrypt data: " + e.getMessage(), e);
        }
        return this;
    }

    public EncryptedPrefsEditor remove(String key) {
        // Removal needs the same deterministic stored name that a put wrote, so the key is
        // encrypted the same way.
        editor.remove(prefs.encryptKey(key));
        return this;
    }

    public void apply() {
        // SharedPreferences.Editor.apply updates memory at once and writes to disk asynchronously.
        editor.apply();
    }
}
