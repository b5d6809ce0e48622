package videocamera;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.selratra.ru.selratra.domain.models.videocamera.VideoCameraInfo;

import screens.BaseArg;

/**
 * Argument of the camera container opened from "More": whether its container shows the
 * organization filter, and the cameras to list (null when the list loads them itself).
 */
public final class CameraArgs extends BaseArg {
    public static final Parcelable.Creator<CameraArgs> CREATOR = new Parcelable.Creator<CameraArgs>() {
        @Override
        @SuppressWarnings("unchecked")
        public CameraArgs createFromParcel(Parcel parcel) {
            boolean expandable = parcel.readInt() != 0;
            return new CameraArgs(expandable, (List<VideoCameraInfo>) parcel.readSerializable());
        }

        @Override
        public CameraArgs[] newArray(int size) {
            return new CameraArgs[size];
        }
    };

    public final boolean expandable;
    public final List<VideoCameraInfo> cameras;

    public CameraArgs(boolean expandable, List<VideoCameraInfo> cameras) {
        super(0);
        this.expandable = expandable;
        this.cameras = cameras;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(expandable ? 1 : 0);
        // The cameras travel as one serialized list; null stays null.
        dest.writeSerializable(cameras == null ? null : (Serializable) new ArrayList<>(cameras));
    }
}
