package protection;

import app.secure.SecurePrefs;

/**
 * The PIN-entry presenter of PinCodeDialogFragment: the dialog it is bound to, the digits typed
 * so far and the preferences holding the stored PIN to compare them with.
 */
public final class PinCodeProtectionPresenter {
    /** The bound PinCodeDialogFragment; null once its view is destroyed. */
    public Object view;
    public String pin = "";
    public final SecurePrefs prefs;

    public PinCodeProtectionPresenter(SecurePrefs prefs) {
        this.prefs = prefs;
    }
}
