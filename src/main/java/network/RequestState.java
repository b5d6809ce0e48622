package network;

/** State of one request's stream: failed is set once writing it has hit an IOException (collections.SwitchCallback kind 2). */
public final class RequestState {
    public boolean failed;
}
