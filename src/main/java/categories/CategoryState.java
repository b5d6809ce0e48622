package categories;

import android.os.Parcel;
import android.os.Parcelable;

import servicemodels.ServiceItemModel;

/**
 * Argument of the service details screen: the key of the main category the service is chosen
 * under, and the service itself (its icon holds the details link).
 */
public final class CategoryState implements Parcelable {
    public static final Parcelable.Creator<CategoryState> CREATOR = new Parcelable.Creator<CategoryState>() {
        @Override
        public CategoryState createFromParcel(Parcel source) {
            String mainCategory = source.readString();
            ServiceItemModel service = source.readParcelable(ServiceItemModel.class.getClassLoader());
            return new CategoryState(mainCategory, service);
        }

        @Override
        public CategoryState[] newArray(int size) {
            return new CategoryState[size];
        }
    };

    public final String mainCategory;
    public final ServiceItemModel service;

    public CategoryState(String mainCategory, ServiceItemModel service) {
        this.mainCategory = mainCategory;
        this.service = service;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back by CREATOR in the same order.
        dest.writeString(mainCategory);
        dest.writeParcelable(service, flags);
    }
}
