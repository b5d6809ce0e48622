/*
 * Parcelable arguments that hold a PinMode and an optional name; the constructor copies both into
 * the primary fields as well, so each pair starts out equal.
 */
package auth.biometric;

import android.os.Parcel;
import android.os.Parcelable;

import app.screens.ParcelableCreator;

import pin.PinMode;

import kotlin.jvm.internal.Intrinsics;

public final class AuthModeArgs implements Parcelable {
    public static final Parcelable.Creator<AuthModeArgs> CREATOR = new ParcelableCreator(1);
    public final PinMode mode;
    public final String name;
    public final PinMode primaryMode;
    public final String primaryName;

    public AuthModeArgs(PinMode _mode, String name) {
        Intrinsics.checkNotNullParameter(_mode, "_mode");
        Intrinsics.checkNotNullParameter(_mode, "mode");
        this.primaryMode = _mode;
        this.primaryName = name;
        this.mode = _mode;
        this.name = name;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes the mode as its enum constant name, then the name string, so a reader must take them
     * back in that order; the primary fields are not written.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.mode.name());
        dest.writeString(this.name);
    }
}
