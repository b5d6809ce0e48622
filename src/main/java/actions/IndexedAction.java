package actions;

/**
 * Marker R8 left before a local action broadcast: the index names the broadcast (13 is the
 * notification details action); the broadcast itself is sent by the caller.
 */
public final class IndexedAction {
    public final int index;

    public IndexedAction(int index) {
        this.index = index;
    }
}
