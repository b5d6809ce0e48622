package settings.requestable;

import android.os.Parcel;
import android.os.Parcelable;

import lorrirex.ParcelCreator;
import screens.BaseArg;

/** The (empty) argument of the settings screen key CountWrapper; only a presence int is parcelled. */
public final class CountHolder extends BaseArg {
    public static final Parcelable.Creator<CountHolder> CREATOR = new ParcelCreator(17);

    public CountHolder(int unused) {
        super(unused);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(1);
    }
}
