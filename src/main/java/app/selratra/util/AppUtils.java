package app.selratra.util;

import android.util.Log;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.viewbinding.ViewBindings;

import java.text.DecimalFormat;
import java.util.Locale;

import app.ui.list2.DefaultValueProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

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

    /** ViewBindings.findChildViewById: the direct or nested child of root with the given id, or null. */
    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** Shows the view when isVisible is true, otherwise makes it GONE; null counts as false. */
    public static void setVisibleIf(View view, Boolean isVisible) {
        view.setVisibility(Boolean.TRUE.equals(isVisible) ? View.VISIBLE : View.GONE);
    }

    /** Shows the view or makes it GONE; null counts as false. */
    public static void setVisible(View view, Boolean isVisible) {
        view.setVisibility(Boolean.TRUE.equals(isVisible) ? View.VISIBLE : View.GONE);
    }

    /** Whether a file extension (with or without the dot, any case) names a picture format. */
    public static boolean isImageExtension(String extension) {
        if (extension == null) {
            return false;
        }
        String ext = extension.startsWith(".") ? extension.substring(1) : extension;
        return km.FileExtensions.INSTANCE.getPic().contains(ext.toLowerCase(Locale.ROOT));
    }

    /** Shared money format: two decimals, a space between thousands (DefaultValueProvider kind 5). */
    public static final Lazy<DecimalFormat> PRICE_FORMATTER = LazyKt.lazy(new DefaultValueProvider(5));

    /** A price as text, e.g. 1234.5 gives "1 234,50" in a locale with a decimal comma. */
    public static String formatPrice(double price) {
        return PRICE_FORMATTER.getValue().format(price);
    }

    /** A sum in roubles as text: the price format followed by the rouble sign. */
    public static String formatRubles(double sum) {
        return formatPrice(sum) + " \u20BD";
    }

    /** The theme's link colour as "#RRGGBB" (read with the app context); the fallback without a theme. */
    public static String getLinkColor(themes.Theme theme, String fallbackColor) {
        if (theme == null) {
            return fallbackColor;
        }
        return String.format("#%06X", theme.getLinkColor(BaseApp.instance) & 0xFFFFFF);
    }

    /** Writes a debug line to the Android log. */
    public static void logDebug(String message) {
        Log.d("AppUtils", message);
    }
}
