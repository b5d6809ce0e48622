package x7;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;

import app.requests.ui.TaskDispatcher;

import screens.BaseScreen;

/**
 * Screen key of the vote list opened from "More"; its parcel form is exactly its VoteArg's.
 * TaskDispatcher kind 16 builds the vote container with the arg under "arg_value".
 */
public final class VoteWrapper extends BaseScreen {
    public static final Parcelable.Creator<VoteWrapper> CREATOR = new Parcelable.Creator<VoteWrapper>() {
        @Override
        public VoteWrapper createFromParcel(Parcel parcel) {
            return new VoteWrapper(VoteArg.CREATOR.createFromParcel(parcel));
        }

        @Override
        public VoteWrapper[] newArray(int size) {
            return new VoteWrapper[size];
        }
    };

    public final VoteArg arg;

    public VoteWrapper(final VoteArg arg) {
        this.arg = arg;
    }

    @Override
    public final ScreenCommand createCommand() {
        return new ScreenCommand(new TaskDispatcher(16, this));
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        this.arg.writeToParcel(dest, flags);
    }
}
