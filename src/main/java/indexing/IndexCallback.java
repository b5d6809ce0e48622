package indexing;

/** A library callback told each item's index in turn (MultiCallback joins the indices). */
public interface IndexCallback {
    void onIndex(IndexedItem item, int index);
}
