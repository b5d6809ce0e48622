package widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.screens.ParcelableCreator;

/**
 * A view's saved state that keeps one optional Integer after the superclass state; ParcelableCreator
 * id 5 reads it back.
 */
public final class IntegerSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<IntegerSavedState> CREATOR = new ParcelableCreator(5);
    public Integer value;

    public IntegerSavedState(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(this.value);
    }
}
