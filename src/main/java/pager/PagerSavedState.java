/*
 * Saves a pager's current position and its adapter's state on top of the parent view state, so
 * both survive a trip through a Parcel.
 */
package pager;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableCreator;

import savedstate.SuperStateParcelable;

public final class PagerSavedState extends SuperStateParcelable {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new ParcelableCreator(6);

    public int position;

    public Parcelable adapterState;

    @Override
    public final void writeToParcel(Parcel parcel, int i10) {
        super.writeToParcel(parcel, i10);
        // The constructor reads in this same order: parent state, position, then adapterState.
        parcel.writeInt(this.position);
        parcel.writeParcelable(this.adapterState, i10);
    }

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            // readParcelable needs a loader to rebuild the class of adapterState, so this class's
            // own loader is used when none is given.
            classLoader = PagerSavedState.class.getClassLoader();
        }
        this.position = parcel.readInt();
        this.adapterState = parcel.readParcelable(classLoader);
    }

    public PagerSavedState(Parcelable superState) {
        // position starts at 0 and adapterState at null until they are set.
        super(superState);
    }

    @Override
    public final String toString() {
        return "FragmentPager.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " position=" + this.position + "}";
    }
}
