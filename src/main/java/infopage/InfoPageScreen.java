package infopage;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;
import app.presentation.house.ActionHandler;

import screens.BaseScreen;

/**
 * Screen key of an info page; ActionHandler kind 8 builds InfoPageFragment with the arg under
 * "arg_value". Its parcel form is exactly its arg.
 */
public final class InfoPageScreen extends BaseScreen {
    public static final Parcelable.Creator<InfoPageScreen> CREATOR = new Parcelable.Creator<InfoPageScreen>() {
        @Override
        public InfoPageScreen createFromParcel(Parcel parcel) {
            return new InfoPageScreen(parcel.readParcelable(InfoPageScreen.class.getClassLoader()));
        }

        @Override
        public InfoPageScreen[] newArray(int size) {
            return new InfoPageScreen[size];
        }
    };

    public final Parcelable arg;

    public InfoPageScreen(Parcelable arg) {
        this.arg = arg;
    }

    @Override
    public final ScreenCommand createCommand() {
        return new ScreenCommand(new ActionHandler(8, this));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.arg, flags);
    }
}
