package sessions;

/** The Firebase sessions data store: factory creates the session details a fresh SessionRecord starts with when the stored one is corrupt. */
public final class SessionStore {
    /** Creates the details of a new session; previous is the session it follows, or null. */
    public interface Factory {
        Object create(Object previous);
    }

    public final Factory factory;

    public SessionStore(Factory factory) {
        this.factory = factory;
    }
}
