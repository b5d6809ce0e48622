package category;

import android.os.Parcel;
import android.os.Parcelable;

import app.screens.ParcelableCreator;
import screens.BaseScreen;

/** Screen key of an item; its parcel form is exactly its args' (app.screens.ParcelableCreator kind 22). */
public final class ItemScreen extends BaseScreen {
    public static final Parcelable.Creator<ItemScreen> CREATOR = new ParcelableCreator(22);
    public final ItemArgs args;

    public ItemScreen(ItemArgs args) {
        this.args = args;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        this.args.writeToParcel(dest, flags);
    }
}
