package secure;

import app.secure.KeystoreHolder;

import crypto.EncryptedPrefs;

/**
 * The encrypted "secret_prefs" file that caches the support information, by the name its readers
 * use; hands on to KeystoreHolder.securePrefs.
 */
public final class PreferencesHolder {
    public static final EncryptedPrefs preferences = KeystoreHolder.securePrefs;

    private PreferencesHolder() {
    }
}
