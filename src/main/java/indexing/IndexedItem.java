package indexing;

/** An item an IndexCallback is told about together with its index. */
public interface IndexedItem {
}
