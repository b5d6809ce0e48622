/*
 * Removes the key_support_information entry from KeystoreHolder's encrypted store; loading this
 * class reads KeystoreHolder.instance, which runs that store's setup first.
 */
package app.secure;

import crypto.EncryptedPrefs;
import crypto.EncryptedPrefsEditor;

import kotlin.jvm.internal.Intrinsics;

public final class SupportInfoCleaner {
    public static final SupportInfoCleaner instance = new SupportInfoCleaner();
    public static final KeystoreHolder keystore = KeystoreHolder.instance;


    public static void clearSupportInfo() {
        EncryptedPrefs prefs = KeystoreHolder.securePrefs;
        SupportInfoCleaner.keystore.getClass();
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        EncryptedPrefsEditor editPrefs = (EncryptedPrefsEditor)prefs.edit();
        editPrefs.remove("key_support_information");
        editPrefs.apply();
        editPrefs.apply();
    }
}
