/*
 * Bundles an item screen's title with its item for passing through a parcel; writeToParcel and the
 * kind 21 creator must agree on field order.
 */
package category;

import android.os.Parcel;
import android.os.Parcelable;

import app.screens.ParcelableCreator;
import items.ItemModel;
import screens.BaseArg;

/** Argument of an item's screen: a title and the item (app.screens.ParcelableCreator kind 21). */
public final class ItemArgs extends BaseArg {
    public static final Parcelable.Creator<ItemArgs> CREATOR = new ParcelableCreator(21);
    public final String title;
    public final ItemModel item;

    public ItemArgs(String title, ItemModel item) {
        super(0);
        this.title = title;
        this.item = item;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // The item's fields follow the title inline, since writeParcelable is not used, so no
        // class name precedes them.
        this.item.writeToParcel(dest, flags);
    }
}
