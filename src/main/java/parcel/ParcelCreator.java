/*
 * Builds order form and appeal argument and screen objects from a parcel, with the type chosen by
 * the kind given at construction. Any other kind throws, both when creating an object and when
 * making an array. The order form kinds read their fields through readOrderFormArg, and the appeal
 * kinds read an AppealItem through that class's own creator. Each screen kind reads exactly what
 * its argument kind reads and wraps the result.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import appeal.form.AppealArg;
import appeal.form.AppealScreen;

import appeals.AppealItem;

import categories.MainCategoryPresentationModel;

import java.util.ArrayList;

import orderform.OrderFormArg;
import orderform.OrderFormScreen;

/**
 * Parcelable creator shared by several argument and screen classes; kind selects the type built.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 10:
                return readOrderFormArg(parcel);
            case 11:
                // Kind 11 reads the same bytes as kind 10, so a screen parcel must hold nothing
                // but its argument's fields.
                return new OrderFormScreen(readOrderFormArg(parcel));
            case 23:
                return new AppealArg(AppealItem.CREATOR.createFromParcel(parcel));
            case 24:
                return new AppealScreen(new AppealArg(AppealItem.CREATOR.createFromParcel(parcel)));
            default:
                throw new IllegalStateException("Unknown parcel kind " + this.kind);
        }
    }

    /** Reads the fields in the order OrderFormArg.writeToParcel writes them. */
    private static OrderFormArg readOrderFormArg(Parcel parcel) {
        String type = parcel.readString();
        // Uses OrderFormArg's class loader so that the nested parcelable class resolves; a null
        // that was written is read back as null.
        MainCategoryPresentationModel mainCategory = parcel.readParcelable(OrderFormArg.class.getClassLoader());
        ArrayList services = null;
        // 0 marks a null list; 1 is followed by the size and the elements.
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            // The size read here sets the list's capacity, and then exactly that many elements are
            // read in order.
            services = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                services.add(parcel.readParcelable(OrderFormArg.class.getClassLoader()));
            }
        }
        // Read last, after the list, so a wrong element count shifts this string and misreads it.
        String description = parcel.readString();
        return new OrderFormArg(type, mainCategory, services, description);
    }

    @Override
    public final Object[] newArray(int size) {
        // Arrays only need the right element type; this uses the same kind mapping as
        // createFromParcel, which keeps the two methods in step.
        switch (this.kind) {
            case 10:
                return new OrderFormArg[size];
            case 11:
                return new OrderFormScreen[size];
            case 23:
                return new AppealArg[size];
            case 24:
                return new AppealScreen[size];
            default:
                throw new IllegalStateException("Unknown parcel kind " + this.kind);
        }
    }
}
