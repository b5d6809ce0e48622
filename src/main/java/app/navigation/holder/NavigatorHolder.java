package app.navigation.holder;

/**
 * Holds one shared navigator, created once when the class loads.
 */
public final class NavigatorHolder {
    public static final NotificationStatusAction navigator = new NotificationStatusAction();
}
