package states;

/** The state a no-op item callback (ItemCallback kind 13) receives; the code only checks it is not null. */
public final class StateData {
}
