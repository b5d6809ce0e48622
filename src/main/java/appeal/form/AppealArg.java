/*
 * Wraps one AppealItem as a parcelable screen argument. Equality, hash code and text form all
 * depend only on that item, and writeToParcel delegates straight to the item, while the shared
 * ParcelCreator rebuilds the object.
 */
package appeal.form;

import android.os.Parcel;
import android.os.Parcelable;

import appeals.AppealItem;

import parcel.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import screens.BaseArg;

public final class AppealArg extends BaseArg {

	public static final Parcelable.Creator<AppealArg> CREATOR = new ParcelCreator(23);
	public final AppealItem appeal;

	public AppealArg(AppealItem appealItem) {
		super(0);
		this.appeal = appealItem;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof AppealArg)) {
			return false;
		}
		AppealArg other = (AppealArg) obj;
		// Intrinsics.areEqual treats two null items as equal and otherwise falls back to
		// AppealItem.equals.
		if (!Intrinsics.areEqual(this.appeal, other.appeal)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return this.appeal.hashCode();
	}

	@Override
	public final String toString() {
		return "Arg(appeal=" + this.appeal + ")";
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		// No field of its own is written, so reading this parcel back depends entirely on
		// AppealItem's own parcel format.
		this.appeal.writeToParcel(parcel, i);
	}
}
