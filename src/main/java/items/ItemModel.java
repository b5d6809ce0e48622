/*
 * An immutable item record whose parcel form is its six fields written one after another.
 * ItemGroupModel writes each of its items this way after the item count.
 */
package items;

import android.os.Parcel;
import android.os.Parcelable;

import app.screens.ParcelableCreator;

/** One item of an item group; parcelled in constructor order (app.screens.ParcelableCreator kind 28). */
public final class ItemModel implements Parcelable {
    /**
     * The shared creator reads the fields back in writeToParcel's order, so both sides must change
     * together.
     */
    public static final Parcelable.Creator<ItemModel> CREATOR = new ParcelableCreator(28);
    public final long id;
    public final String title;
    public final String subtitle;
    public final String icon;
    public final boolean selected;
    public final String url;

    public ItemModel(long id, String title, String subtitle, String icon, boolean selected, String url) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.selected = selected;
        this.url = url;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because the fields hold no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.icon);
        // The boolean is stored as an int, 1 or 0, so the reading side must read an int at this
        // position.
        dest.writeInt(this.selected ? 1 : 0);
        dest.writeString(this.url);
    }
}
