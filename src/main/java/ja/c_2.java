package ja;

/**
 * Transport runtime's LogEventDropped.Reason under the name R8 gave it (the build's transport
 * runtime 3.0.0 has no client metrics); each reason keeps the number stored in log_event_dropped.
 */
public enum c_2 {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6);

    /** The reason code written to the reason column. */
    public final int number;

    c_2(int number) {
        this.number = number;
    }
}
