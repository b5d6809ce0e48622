package app.selratra.util;

import androidx.core.app.NotificationManagerCompat;

import app.selratra.ru.selratra.domain.models.Flavor;
import app.selratra.ru.selratra.presentation.app.BaseApp;

/**
 * App-wide helpers R8 merged into one class. Here: the flavour code sent as App-Source and matched
 * against a push's app_source, and clearing the app's notifications.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** The build's flavour code (the flavour is fixed to "selratra", as everywhere in the app). */
    public static String getFlavorAppName() {
        return Flavor.Companion.parse("selratra").getCode();
    }

    /** Removes every notification the app has shown. */
    public static void cancelNotifications() {
        NotificationManagerCompat.from(BaseApp.instance).cancelAll();
    }
}
