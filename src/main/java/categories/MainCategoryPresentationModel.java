/*
 * Immutable value holding one main category's display data that can be passed through an Android
 * Parcel. The constructor rejects a null title, type or subCategoryKey, but textAreaPlaceHolder
 * may be null. equals and hashCode cover all five fields. writeToParcel writes them in a fixed
 * order that the CREATOR's reading side has to follow.
 */
package categories;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import lorrirex.ParcelCreator;

import rh.i_2;

public final class MainCategoryPresentationModel implements Parcelable {
    /**
     * Android rebuilds instances from a Parcel through this creator, which has to read title,
     * type, drawable, textAreaPlaceHolder and subCategoryKey in exactly the order writeToParcel
     * writes them.
     */
    public static final Parcelable.Creator<MainCategoryPresentationModel> CREATOR = new ParcelCreator(14);
    public final String title;
    public final String type;
    public final int drawable;
    /**
     * This is the only string the constructor does not check, so it may be null; equals compares
     * it with the null-safe areEqual and hashCode counts a null as 0.
     */
    public final String textAreaPlaceHolder;
    public final String subCategoryKey;

    public MainCategoryPresentationModel(String title, String type, int drawable, String textAreaPlaceHolder, String subCategoryKey) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(subCategoryKey, "subCategoryKey");
        this.title = title;
        this.type = type;
        this.drawable = drawable;
        this.textAreaPlaceHolder = textAreaPlaceHolder;
        this.subCategoryKey = subCategoryKey;
    }

    @Override
    public final int describeContents() {
        // Zero reports that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MainCategoryPresentationModel)) {
            return false;
        }
        MainCategoryPresentationModel that = (MainCategoryPresentationModel) other;
        // Intrinsics.areEqual treats two nulls as equal, so two models that both have no
        // placeholder can still be equal.
        if (Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.type, that.type) && this.drawable == that.drawable && Intrinsics.areEqual(this.textAreaPlaceHolder, that.textAreaPlaceHolder) && Intrinsics.areEqual(this.subCategoryKey, that.subCategoryKey)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash follows field order with multiplier 31: title's hash times 31 is combined with
        // type, drawable is added and multiplied, then the placeholder's hash (0 when null) is
        // added and multiplied, and subCategoryKey's hash is added last.
        int combine = HashCombiner.combine(this.title.hashCode() * 31, 31, this.type);
        int drawableValue = this.drawable;
        String str = this.textAreaPlaceHolder;
        return this.subCategoryKey.hashCode() + ((((combine + drawableValue) * 31) + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return i_2.e(new StringBuilder("MainCategoryPresentationModel(title=").append(this.title).append(", type=").append(this.type)
                .append(", drawable=").append(this.drawable).append(", textAreaPlaceHolder=").append(this.textAreaPlaceHolder).append(", subCategoryKey="),
                this.subCategoryKey, ')');
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // This write order is the parcel layout, so reordering these lines without changing the
        // CREATOR would scramble fields on read.
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeInt(this.drawable);
        dest.writeString(this.textAreaPlaceHolder);
        dest.writeString(this.subCategoryKey);
    }
}
