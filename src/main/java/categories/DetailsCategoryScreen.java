/*
 * Wraps a CategoryState so navigation can turn it into a fragment command and rebuild it from a
 * parcel. writeToParcel writes only the arg, and CREATOR reads back exactly that one value, so the
 * two must change together.
 */
package categories;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;
import app.presentation.house.ActionHandler;

import screens.BaseScreen;

/**
 * Screen key of one marketplace category's details; ActionHandler kind 12 builds
 * DetailsCategoryFragment with the arg under "arg_value". Its parcel form is exactly its arg.
 */
public final class DetailsCategoryScreen extends BaseScreen {
    public static final Parcelable.Creator<DetailsCategoryScreen> CREATOR = new Parcelable.Creator<DetailsCategoryScreen>() {
        @Override
        public DetailsCategoryScreen createFromParcel(Parcel parcel) {
            // Passing CategoryState's class loader lets readParcelable find the nested CREATOR;
            // this mirrors writeToParcel, which writes nothing but arg.
            return new DetailsCategoryScreen(parcel.readParcelable(CategoryState.class.getClassLoader()));
        }

        @Override
        public DetailsCategoryScreen[] newArray(int size) {
            return new DetailsCategoryScreen[size];
        }
    };

    public final CategoryState arg;

    public DetailsCategoryScreen(CategoryState arg) {
        this.arg = arg;
    }

    @Override
    public final ScreenCommand createCommand() {
        return new ScreenCommand(new ActionHandler(12, this));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.arg, flags);
    }
}
