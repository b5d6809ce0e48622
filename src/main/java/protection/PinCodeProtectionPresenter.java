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

    /** Backspace: drops the last digit typed, if any, and shows the shorter length. */
    public final void onActionClicked() {
        if (pin.length() > 0) {
            pin = pin.substring(0, pin.length() - 1);
        }
        app.counter.listeners.PinCodeDialogFragment dialog = (app.counter.listeners.PinCodeDialogFragment) view;
        if (dialog != null) {
            dialog.setPinLength(pin.length());
        }
    }
}
