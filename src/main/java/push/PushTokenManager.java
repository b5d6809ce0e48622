package push;

/** The push-token owner; its monitor serialises the token requests ActionDispatcher kind 27 runs. */
public interface PushTokenManager {
}
