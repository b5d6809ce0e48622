package selection;

/** The selection a no-op item callback (ItemCallback kind 25) receives; the code only checks it is not null. */
public final class SelectionData {
}
