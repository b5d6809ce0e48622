/*
 * Navigation argument for the order form: a required form type plus an optional main category,
 * service list and description. It has value equality and hashing over all four fields. It is
 * written to a parcel in a fixed order that the CREATOR has to read back the same way.
 */
package orderform;

import android.os.Parcel;
import android.os.Parcelable;

import categories.MainCategoryPresentationModel;

import screens.BaseArg;

import parcel.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;
import support.StringBuilders;

import java.util.ArrayList;
import java.util.List;

public final class OrderFormArg extends BaseArg {
    /**
     * The ParcelCreator with code 10 rebuilds instances from the layout written by writeToParcel.
     */
    public static final Parcelable.Creator<OrderFormArg> CREATOR = new ParcelCreator(10);
    public final MainCategoryPresentationModel mainCategory;
    public final String type;
    public final List services;
    public final String description;

    // Bits 2, 4 and 8 of the mask replace the matching arguments with null
    public OrderFormArg(String str, MainCategoryPresentationModel mainCategoryPresentationModel, ArrayList arrayList, String str2, int i) {
        // Bit 1 is unused, because type is always kept. Example: mask 6 nulls the category and the
        // services and keeps the description.
        this(str, (i & 2) != 0 ? null : mainCategoryPresentationModel, (i & 4) != 0 ? null : arrayList, (i & 8) != 0 ? null : str2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OrderFormArg) {
                OrderFormArg orderFormArg = (OrderFormArg) obj;
                if (!Intrinsics.areEqual(this.type, orderFormArg.type) || !Intrinsics.areEqual(this.mainCategory, orderFormArg.mainCategory) || !Intrinsics.areEqual(this.services, orderFormArg.services) || !Intrinsics.areEqual(this.description, orderFormArg.description)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // type needs no null check, since the main constructor rejects null.
        int hashCode = this.type.hashCode();
        MainCategoryPresentationModel mainCategoryPresentationModel = this.mainCategory;
        int hashCode2 = mainCategoryPresentationModel != null ? mainCategoryPresentationModel.hashCode() : 0;
        List list = this.services;
        int hashCode3 = list != null ? list.hashCode() : 0;
        String str2 = this.description;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // This is the usual combination with 31 as the multiplier, and null fields add 0. Fields
        // are taken in the same order that equals compares them.
        return (((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Arg(type=");
        sb.append(this.type);
        sb.append(", mainCategory=");
        sb.append(this.mainCategory);
        sb.append(", services=");
        sb.append(this.services);
        sb.append(", description=");
        return StringBuilders.appendLast(sb, this.description, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.type);
        parcel.writeParcelable(this.mainCategory, i);
        List list = this.services;
        // The int 0 or 1 records whether a list is present, so a null list and an empty list stay
        // different; an empty list is written as 1 followed by size 0.
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            // Every element is cast to Parcelable, so a list holding anything else fails here.
            for (Parcelable parcelable : (List<Parcelable>) list) {
                parcel.writeParcelable(parcelable, i);
            }
        }
        parcel.writeString(this.description);
    }

    public OrderFormArg(String str, MainCategoryPresentationModel mainCategoryPresentationModel, List list, String str2) {
        // The value 0 is handed to BaseArg as is.
        super(0);
        Intrinsics.checkNotNullParameter(str, "type");
        this.type = str;
        this.mainCategory = mainCategoryPresentationModel;
        this.services = list;
        this.description = str2;
    }
}
