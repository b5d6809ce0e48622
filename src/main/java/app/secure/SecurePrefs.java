/*
 * Reads account id, organization id and PIN state from a SharedPreferences object obtained through
 * the prefs Lazy and cast on access, and can clear every entry at once.
 */
package app.secure;

import android.content.Context;
import android.content.SharedPreferences;

import core.Lazy;

import profile.TaskRunner;

import kotlin.jvm.internal.Intrinsics;

public final class SecurePrefs {

    public final Lazy prefs;
    public final Context context;

    public SecurePrefs(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Nothing is opened at construction; the TaskRunner's value is reached through getPrefs,
        // and a value that is not SharedPreferences fails the cast there.
        this.prefs = new Lazy(new TaskRunner(25, this));
    }

    /**
     * apply commits in memory at once and writes to disk in the background, so reads right after
     * clearing already see the empty state.
     */
    public final void clear2() {
        getPrefs().edit().clear().apply();
    }

    public final String getAccountId() {
        return getPrefs().getString("ACCOUNT_ID", null);
    }

    public final String getOrganizationId() {
        return getPrefs().getString("ORGANIZATION_ID", null);
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) prefs.getValue();
    }

    /**
     * Returns false when the entry is absent, for example after clear2.
     */
    public final boolean isPinSet() {
        return getPrefs().getBoolean("pin_state", false);
    }
}
