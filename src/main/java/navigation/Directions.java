package navigation;

/**
 * Marks what BaseActivity accepts as its opening payload (TypedPayload).
 */
public interface Directions {
}
