package servicemodels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One marketplace service as the category list shows it and the order form receives it: id, title,
 * cost, details link (icon; null when the service has no details page), whether it is chosen, and
 * the titles of its main category and category.
 */
public final class ServiceItemModel implements Parcelable {
    public static final Parcelable.Creator<ServiceItemModel> CREATOR = new Parcelable.Creator<ServiceItemModel>() {
        @Override
        public ServiceItemModel createFromParcel(Parcel source) {
            ServiceItemModel model = new ServiceItemModel(source.readLong(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString());
            model.checked = source.readInt() != 0;
            return model;
        }

        @Override
        public ServiceItemModel[] newArray(int size) {
            return new ServiceItemModel[size];
        }
    };

    public final long id;
    public final String title;
    public final String cost;
    public final String icon;
    public final String mainCategoryName;
    public final String categoryName;
    public boolean checked;

    public ServiceItemModel(long id, String title, String cost, String icon, String mainCategoryName, String categoryName) {
        this.id = id;
        this.title = title;
        this.cost = cost;
        this.icon = icon;
        this.mainCategoryName = mainCategoryName;
        this.categoryName = categoryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back by CREATOR in the same order.
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(cost);
        dest.writeString(icon);
        dest.writeString(mainCategoryName);
        dest.writeString(categoryName);
        dest.writeInt(checked ? 1 : 0);
    }
}
