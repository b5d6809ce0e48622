package main.tabs;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;
import app.presentation.house.ActionHandler;

import screens.BaseScreen;

/**
 * Screen key of the news container opened from "More"; its parcel form is exactly its NewsArg's.
 * ActionHandler kind 18 builds MainTabsFragment with the arg under "arg_value".
 */
public final class NewsWrapper extends BaseScreen {
    public static final Parcelable.Creator<NewsWrapper> CREATOR = new Parcelable.Creator<NewsWrapper>() {
        @Override
        public NewsWrapper createFromParcel(Parcel parcel) {
            return new NewsWrapper(NewsArg.CREATOR.createFromParcel(parcel));
        }

        @Override
        public NewsWrapper[] newArray(int size) {
            return new NewsWrapper[size];
        }
    };

    public final NewsArg arg;

    public NewsWrapper(final NewsArg arg) {
        this.arg = arg;
    }

    @Override
    public final ScreenCommand createCommand() {
        return new ScreenCommand(new ActionHandler(18, this));
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        this.arg.writeToParcel(dest, flags);
    }
}
