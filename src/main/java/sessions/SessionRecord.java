package sessions;

/** What the Firebase sessions data store keeps: the current session's details, when the app went to the background, and the per-process data (the last two may be null). */
public final class SessionRecord {
    public final Object details;
    public final Object backgroundTime;
    public final Object processes;

    public SessionRecord(Object details, Object backgroundTime, Object processes) {
        this.details = details;
        this.backgroundTime = backgroundTime;
        this.processes = processes;
    }
}
