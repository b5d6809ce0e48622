/*
 * Holds one shared CommandBuffer, created when the class loads.
 */
package app.navigation.holder;

import commands.CommandBuffer;

public final class NavigatorHolder {
    public static final CommandBuffer navigator = new CommandBuffer();
}
