package messaging;

/** A stream of messages handed back as it is by collections.SwitchCallback kind 21; callers use it only as a type. */
public interface MessageStream {
}
