package items;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.screens.ParcelableCreator;

/**
 * A titled group of items. Parcelled as title, the two ints, the count, then the items
 * (app.screens.ParcelableCreator kind 27 reads them in that order).
 */
public final class ItemGroupModel implements Parcelable {
    public static final Parcelable.Creator<ItemGroupModel> CREATOR = new ParcelableCreator(27);
    public final int id;
    public final int type;
    public final String title;
    public final List<ItemModel> items;

    public ItemGroupModel(int id, int type, String title, List<ItemModel> items) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.items = items;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.items.size());
        for (ItemModel item : this.items) {
            item.writeToParcel(dest, flags);
        }
    }
}
