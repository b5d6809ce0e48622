package commands;

import java.util.ArrayList;

import routing.ActionHandler;

/**
 * Navigation command batches kept while no navigator is attached; BaseActivity replays and clears
 * them in onResumeFragments.
 */
public final class CommandBuffer {
    public final ArrayList<ActionHandler[]> pendingCommands = new ArrayList<>();
}
