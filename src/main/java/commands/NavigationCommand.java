package commands;

import routing.ActionHandler;
import routing.Command;

/**
 * The command an activity queues to open a screen; FragmentNavigator runs it as an ActionHandler.
 */
public final class NavigationCommand extends ActionHandler {
    public NavigationCommand(Command action) {
        super(action);
    }
}
