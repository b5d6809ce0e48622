package routing;

/**
 * A screen that navigation can open; app.navigation.ScreenCommand is the kind FragmentNavigator
 * shows.
 */
public interface Command {
}
