package messaging;

/** A pending send of a message handed back as it is by collections.SwitchCallback kind 22; callers use it only as a type. */
public interface SendMessageCall {
}
