package ja;

/** Transport runtime's LogEventDropped under the name R8 gave it (not in the build's 3.0.0): a count of events dropped for one reason. */
public final class d_2 {
    public final long eventsDroppedCount;
    public final c_2 reason;

    public d_2(long eventsDroppedCount, c_2 reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }
}
