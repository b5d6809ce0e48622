package routing;

/**
 * A navigation command that replaces the current screen with action; FragmentNavigator runs it.
 */
public class ActionHandler {
    public final Command action;

    public ActionHandler(Command action) {
        this.action = action;
    }
}
