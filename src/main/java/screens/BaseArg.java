package screens;

import android.os.Parcelable;

/**
 * The Parcelable argument a screen key carries. The int the subclasses pass up is not kept.
 */
public abstract class BaseArg implements Parcelable {

    public BaseArg(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
