package holders;

import commands.CommandBuffer;

/**
 * Navigation holder R8 merged from Cicerone-style pieces: kind 11 is the router and holds a new
 * command buffer (its second argument is R8's dummy), kind 10 holds the router it is given.
 * BaseApp.callbacks is a kind 10 holder; BaseActivity replays the buffer it reaches through it.
 */
public final class ServiceHolder {

    public final Object content;

    public ServiceHolder(int kind, Object value) {
        this.content = kind == 11 ? new CommandBuffer() : value;
    }
}
