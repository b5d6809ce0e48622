/*
 * Wraps a ScreenFactory and tags it with the factory's class name, which FragmentNavigator uses as
 * both the fragment tag and the back-stack name.
 */
package app.navigation;

public final class ScreenCommand implements routing.Command {
    public final String tag;
    public final ScreenFactory factory;

    public ScreenCommand(ScreenFactory factory) {
        this.factory = factory;
        this.tag = this.factory.getClass().getName();
    }
}
