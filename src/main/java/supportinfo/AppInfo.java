package supportinfo;

import android.os.Build;

/**
 * The device part of the support information, taken from android.os.Build when it is built; the
 * user id stays null.
 */
public final class AppInfo {
    public final String deviceName;
    public final String osName;
    public final String osVersion;
    public final String userId;

    public AppInfo() {
        this.deviceName = Build.MODEL;
        this.osName = "Android";
        this.osVersion = Build.VERSION.RELEASE;
        this.userId = null;
    }
}
