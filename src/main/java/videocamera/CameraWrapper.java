package videocamera;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;

import screens.BaseScreen;

/**
 * Screen key of the camera container opened from "More"; its parcel form is exactly its
 * CameraArgs'. The screen is a CamerasTabsFragment with the args under "arg_value".
 */
public final class CameraWrapper extends BaseScreen {
    public static final Parcelable.Creator<CameraWrapper> CREATOR = new Parcelable.Creator<CameraWrapper>() {
        @Override
        public CameraWrapper createFromParcel(Parcel parcel) {
            return new CameraWrapper(CameraArgs.CREATOR.createFromParcel(parcel));
        }

        @Override
        public CameraWrapper[] newArray(int size) {
            return new CameraWrapper[size];
        }
    };

    public final CameraArgs arg;

    public CameraWrapper(CameraArgs arg) {
        this.arg = arg;
    }

    @Override
    public ScreenCommand createCommand() {
        return new ScreenCommand(fragmentFactory -> {
            CamerasTabsFragment fragment = new CamerasTabsFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("arg_value", arg);
            fragment.setArguments(arguments);
            return fragment;
        });
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        arg.writeToParcel(dest, flags);
    }
}
