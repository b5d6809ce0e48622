package events;

/** The event a no-op item callback (ItemCallback kind 12) receives; the code only checks it is not null. */
public final class EventData {
}
